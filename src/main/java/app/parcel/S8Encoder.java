package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Shared encoder for S8Message, reached through INSTANCE. Its annotations are numbered 1 to 5, all
 * in the default mode.
 */
public final class S8Encoder implements za.c_2 {
    public static final S8Encoder INSTANCE;

    static {
        Annotation annotation;
        final EncodingMode defaultMode = EncodingMode.DEFAULT;
        INSTANCE = new S8Encoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        // A map is rebuilt for each number, so no entry carries over between numbers.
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
        annotation = new ProtobufAnnotation(4, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        // The last number, 5, is not wrapped here. It goes to the final call along with a
        // still-empty map.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(5, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, annotations, lastAnnotation, annotations);

    }

    /**
     * Casts run first, so a wrong message or context type fails with ClassCastException.
     */
    @Override
    public final void a(final Object o, final Object o2) {
        final S8Message message = (S8Message) o;
        final za.d_2 context = (za.d_2) o2;
        throw null;
    }
}
