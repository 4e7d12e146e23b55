/*
 * Provides one shared ObjectEncoder for S8Message through INSTANCE, assigned before any field
 * metadata is built. Field numbers 1 to 4 each get a ProtobufAnnotation in DEFAULT mode, put in a
 * map keyed by its annotationType() and copied into an unmodifiable map. One variable is pointed
 * at a fresh map for each field. Field 5's annotation and a new empty map are handed to d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class S8Encoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final S8Encoder INSTANCE;

    static {
        Annotation annotation;
        // The same DEFAULT mode is used for all five field annotations.
        final DefaultTypeEnum defaultMode = DefaultTypeEnum.DEFAULT;
        INSTANCE = new S8Encoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        HashMap<Class<?>, Annotation> annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        annotation = new ProtobufAnnotation(2, defaultMode);
        // A fresh map per field means each copy made below holds a single entry, the current
        // field's annotation.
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
        // Field 5 is the last one and goes to d_2.e instead of the put-and-copy steps used for
        // fields 1 to 4.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(5, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, annotations, lastAnnotation, annotations);

    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // A value that is not an S8Message, or a context of another type, fails with
        // ClassCastException here.
        final S8Message message = (S8Message) o;
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) o2;
        throw null;
    }
}
