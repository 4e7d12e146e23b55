package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Shared encoder for V2Message, reached through INSTANCE. Its annotations are numbered 1 to 4, all
 * in the default mode.
 */
public final class V2Encoder implements za.c_2 {
    public static final V2Encoder INSTANCE;

    static {
        Annotation annotation;
        final EncodingMode defaultMode = EncodingMode.DEFAULT;
        INSTANCE = new V2Encoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        // Each number gets a fresh map holding one entry, keyed by its annotation type.
        HashMap<Class<?>, Annotation> annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        annotation = new ProtobufAnnotation(2, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        annotation = new ProtobufAnnotation(3, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        // The last number, 4, is not wrapped here. It goes to the final call along with a
        // still-empty map.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(4, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, annotations, lastAnnotation, annotations);

    }

    /**
     * Casts run first, so a wrong message or context type fails with ClassCastException.
     */
    @Override
    public final void a(final Object o, final Object o2) {
        final V2Message message = (V2Message) o;
        final za.d_2 context = (za.d_2) o2;
        throw null;
    }
}
