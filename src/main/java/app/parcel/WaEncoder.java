/*
 * Provides one shared ObjectEncoder for WaMessage through INSTANCE, which is assigned before field
 * metadata is built. Field 1 gets a ProtobufAnnotation in DEFAULT mode, placed in a map keyed by
 * annotationType() and copied into an unmodifiable map. Field 2's annotation is passed to d_2.e
 * with an empty map.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class WaEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final WaEncoder INSTANCE;

    static {
        Annotation annotation;
        final DefaultTypeEnum defaultMode = DefaultTypeEnum.DEFAULT;
        INSTANCE = new WaEncoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        final HashMap<Class<?>, Annotation> firstAnnotations = new HashMap<Class<?>, Annotation>();
        firstAnnotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(firstAnnotations));
        // Field 2 is the last field and skips the put-and-copy steps used for field 1.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(2, defaultMode);
        final HashMap<Class<?>, Annotation> lastAnnotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, lastAnnotations, lastAnnotation, lastAnnotations);
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // A value that is not a WaMessage, or a context of another type, fails here with
        // ClassCastException.
        final WaMessage message = (WaMessage) o;
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) o2;
        throw null;
    }
}
