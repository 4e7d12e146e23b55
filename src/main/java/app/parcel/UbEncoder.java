/*
 * Provides one shared ObjectEncoder for UbMessage through INSTANCE, which is set before field
 * metadata is built. Field numbers 1, 2 and 3 each get a ProtobufAnnotation in DEFAULT mode,
 * placed in a map of their own keyed by annotationType() and then copied into an unmodifiable map.
 * Field 4's annotation and an empty map are handed to d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class UbEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final UbEncoder INSTANCE;

    static {
        Annotation annotation;
        // All four field annotations share this DEFAULT mode.
        final DefaultTypeEnum defaultMode = DefaultTypeEnum.DEFAULT;
        INSTANCE = new UbEncoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        final HashMap<Class<?>, Annotation> firstAnnotations = new HashMap<Class<?>, Annotation>();
        // Each map is filled once, so it holds exactly one entry keyed by the annotation's type.
        firstAnnotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(firstAnnotations));
        annotation = new ProtobufAnnotation(2, defaultMode);
        final HashMap<Class<?>, Annotation> secondAnnotations = new HashMap<Class<?>, Annotation>();
        secondAnnotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(secondAnnotations));
        annotation = new ProtobufAnnotation(3, defaultMode);
        final HashMap<Class<?>, Annotation> thirdAnnotations = new HashMap<Class<?>, Annotation>();
        thirdAnnotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(thirdAnnotations));
        // Field 4 is the last and skips the put-and-copy steps, so its map is still empty when
        // passed on.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(4, defaultMode);
        final HashMap<Class<?>, Annotation> lastAnnotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, lastAnnotations, lastAnnotation, lastAnnotations);

    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // A value that is not a UbMessage, or a context of another type, fails here with
        // ClassCastException.
        final UbMessage message = (UbMessage) o;
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) o2;
        throw null;
    }
}
