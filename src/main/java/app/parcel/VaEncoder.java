/*
 * Provides one shared ObjectEncoder for VaMessage through INSTANCE, set first in the static
 * initializer. Fields 1 and 2 each get a ProtobufAnnotation in DEFAULT mode, put in a fresh
 * single-entry map and copied into an unmodifiable map. Field 3's annotation and an empty map are
 * passed to d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class VaEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final VaEncoder INSTANCE;

    static {
        Annotation annotation;
        final DefaultTypeEnum defaultMode = DefaultTypeEnum.DEFAULT;
        INSTANCE = new VaEncoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        HashMap<Class<?>, Annotation> annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        annotation = new ProtobufAnnotation(2, defaultMode);
        // The variable is pointed at a new map, so field 2's copy does not carry field 1's entry.
        annotations = new HashMap<Class<?>, Annotation>();
        annotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(annotations));
        // Field 3 is the last and skips the put-and-copy steps used for fields 1 and 2.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(3, defaultMode);
        annotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, annotations, lastAnnotation, annotations);

    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // A value that is not a VaMessage, or a context of another type, fails with
        // ClassCastException here.
        final VaMessage message = (VaMessage) o;
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) o2;
        throw null;
    }
}
