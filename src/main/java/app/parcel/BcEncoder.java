/*
 * Provides one shared ObjectEncoder for BcMessage through INSTANCE, which the static initializer
 * sets before it builds field metadata. Field numbers 1 and 2 each get a ProtobufAnnotation in
 * DEFAULT mode, put in a map keyed by its annotationType() and copied into an unmodifiable map.
 * Field 3's annotation goes to d_2.e with an empty map.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class BcEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final BcEncoder INSTANCE;

    static {
        Annotation annotation;
        final DefaultTypeEnum defaultMode = DefaultTypeEnum.DEFAULT;
        INSTANCE = new BcEncoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        final HashMap<Class<?>, Annotation> firstAnnotations = new HashMap<Class<?>, Annotation>();
        firstAnnotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(firstAnnotations));
        annotation = new ProtobufAnnotation(2, defaultMode);
        final HashMap<Class<?>, Annotation> secondAnnotations = new HashMap<Class<?>, Annotation>();
        secondAnnotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(secondAnnotations));
        // Field 3 skips the put-and-copy steps used for fields 1 and 2, so its map is still empty
        // when passed on.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(3, defaultMode);
        final HashMap<Class<?>, Annotation> lastAnnotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, lastAnnotations, lastAnnotation, lastAnnotations);

    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // Both casts run first, so a value or context of another type fails with
        // ClassCastException.
        final BcMessage message = (BcMessage) o;
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) o2;
        throw null;
    }
}
