package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Shared encoder for EmptyTypeB, reached through INSTANCE. Its annotations are numbered 1 and 2 in
 * the default mode.
 */
public final class CcEncoder implements za.c_2 {
    public static final CcEncoder INSTANCE;

    static {
        Annotation annotation;
        final EncodingMode defaultMode = EncodingMode.DEFAULT;
        INSTANCE = new CcEncoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        final HashMap<Class<?>, Annotation> firstAnnotations = new HashMap<Class<?>, Annotation>();
        firstAnnotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(firstAnnotations));
        // Number 2 is the last one. It goes to the final call with an empty map.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(2, defaultMode);
        final HashMap<Class<?>, Annotation> lastAnnotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, lastAnnotations, lastAnnotation, lastAnnotations);

    }

    /**
     * Casts run first; a wrong type throws ClassCastException.
     */
    @Override
    public final void a(final Object o, final Object o2) {
        final EmptyTypeB message = (EmptyTypeB) o;
        final za.d_2 context = (za.d_2) o2;
        throw null;
    }
}
