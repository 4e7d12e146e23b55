/*
 * Provides one shared ObjectEncoder for V2Message through INSTANCE, assigned before the field
 * metadata is built. Field numbers 1 to 3 each get a ProtobufAnnotation in DEFAULT mode, put in a
 * fresh map keyed by annotationType() and copied into an unmodifiable map. Field 4's annotation
 * and a new empty map go to d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class V2Encoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final V2Encoder INSTANCE;

    static {
        Annotation annotation;
        // This DEFAULT mode is shared by all four field annotations.
        final DefaultTypeEnum defaultMode = DefaultTypeEnum.DEFAULT;
        INSTANCE = new V2Encoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        HashMap<Class<?>, Annotation> annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        annotation = new ProtobufAnnotation(2, defaultMode);
        // A new map per field keeps each copy to one entry, the current field's annotation.
        annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        annotation = new ProtobufAnnotation(3, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        // Field 4, the last, is handed to d_2.e instead of being put and copied like fields 1 to
        // 3.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(4, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, annotations, lastAnnotation, annotations);

    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // A value that is not a V2Message, or a context of another type, fails with
        // ClassCastException here.
        final V2Message message = (V2Message) o;
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) o2;
        throw null;
    }
}
