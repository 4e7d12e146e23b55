package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class WaEncoder implements za.c_2 {
    public static final WaEncoder INSTANCE;

    static {
        Annotation annotation;
        final EncodingMode defaultMode = EncodingMode.DEFAULT;
        INSTANCE = new WaEncoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        final HashMap<Class<?>, Annotation> firstAnnotations = new HashMap<Class<?>, Annotation>();
        firstAnnotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(firstAnnotations));
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(2, defaultMode);
        final HashMap<Class<?>, Annotation> lastAnnotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, lastAnnotations, lastAnnotation, lastAnnotations);
    }

    @Override
    public final void a(final Object o, final Object o2) {
        final WaMessage message = (WaMessage) o;
        final za.d_2 context = (za.d_2) o2;
        throw null;
    }
}
