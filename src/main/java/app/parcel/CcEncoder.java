/*
 * Provides one shared ObjectEncoder for EmptyTypeB through INSTANCE, set at the start of the
 * static initializer. Field 1 gets a ProtobufAnnotation in DEFAULT mode, put in a single-entry map
 * and copied into an unmodifiable one. Field 2's annotation is passed to d_2.e along with an empty
 * map.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class CcEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final CcEncoder INSTANCE;

    static {
        Annotation annotation;
        final DefaultTypeEnum defaultMode = DefaultTypeEnum.DEFAULT;
        INSTANCE = new CcEncoder();
        // Builds each field's annotation map; the maps are not kept.
        annotation = new ProtobufAnnotation(1, defaultMode);
        final HashMap<Class<?>, Annotation> firstAnnotations = new HashMap<Class<?>, Annotation>();
        firstAnnotations.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(firstAnnotations));
        // The last field, number 2, does not go through the put-and-copy steps that field 1 uses.
        final ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(2, defaultMode);
        final HashMap<Class<?>, Annotation> lastAnnotations = new HashMap<Class<?>, Annotation>();
        androidx.appcompat.widget.d_2.e(lastAnnotation, lastAnnotations, lastAnnotation, lastAnnotations);

    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // A value that is not an EmptyTypeB, or a context of another type, fails here with
        // ClassCastException.
        final EmptyTypeB message = (EmptyTypeB) o;
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) o2;
        throw null;
    }
}
