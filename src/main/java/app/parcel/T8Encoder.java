package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class T8Encoder implements za.c_2 {
    public static final T8Encoder INSTANCE;

    static {
        Annotation annotation;
        final EncodingMode defaultMode = EncodingMode.DEFAULT;
        INSTANCE = new T8Encoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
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
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(5, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, annotations, lastAnnotation, annotations);

    }

    @Override
    public final void a(final Object o, final Object o2) {
        final T8Message message = (T8Message) o;
        final za.d_2 context = (za.d_2) o2;
        throw null;
    }
}
