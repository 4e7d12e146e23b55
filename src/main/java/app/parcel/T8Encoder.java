/*
 * Provides one shared ObjectEncoder for T8Message through INSTANCE, assigned at the start of the
 * static initializer. Field numbers 1 to 4 each get a ProtobufAnnotation in DEFAULT mode, stored
 * in a map keyed by its annotationType() and copied into an unmodifiable map. One variable is
 * reused and pointed at a new map per field. Field 5's annotation and a new empty map go to d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class T8Encoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final T8Encoder INSTANCE;

    static {
        Annotation annotation;
        // DEFAULT mode is shared by every field annotation built in this block.
        final DefaultTypeEnum defaultMode = DefaultTypeEnum.DEFAULT;
        INSTANCE = new T8Encoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        HashMap<Class<?>, Annotation> annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        annotation = new ProtobufAnnotation(2, defaultMode);
        // Starting a new map for each field keeps each copy to one entry, the annotation just
        // created.
        annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        annotation = new ProtobufAnnotation(3, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        annotation = new ProtobufAnnotation(4, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        // Field 5, the last, goes to d_2.e instead of the put-and-copy steps that fields 1 to 4
        // use.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(5, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, annotations, lastAnnotation, annotations);

    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // A value that is not a T8Message, or a context of another type, fails with
        // ClassCastException here.
        final T8Message message = (T8Message) o;
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) o2;
        throw null;
    }
}
