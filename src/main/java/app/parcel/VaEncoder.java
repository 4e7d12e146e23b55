package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Shared encoder for VaMessage, reached through INSTANCE. Its annotations are numbered 1 to 3 in
 * the default mode.
 */
public final class VaEncoder implements za.c_2 {
    public static final VaEncoder INSTANCE;

    static {
        Annotation annotation;
        final EncodingMode defaultMode = EncodingMode.DEFAULT;
        INSTANCE = new VaEncoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        HashMap<Class<?>, Annotation> annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        annotation = new ProtobufAnnotation(2, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        // The last number, 3, goes to the final call with an empty map and is not wrapped here.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(3, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, annotations, lastAnnotation, annotations);

    }

    /**
     * Casts run first; a wrong type throws ClassCastException.
     */
    @Override
    public final void a(final Object o, final Object o2) {
        final VaMessage message = (VaMessage) o;
        final za.d_2 context = (za.d_2) o2;
        throw null;
    }
}
