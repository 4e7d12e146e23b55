/*
 * Exposes a single shared ObjectEncoder for TwoFieldEvent through INSTANCE. Class loading creates
 * a ProtobufAnnotation for tags 1 and 2 with the default integer encoding; tag 1 goes into a map
 * keyed by annotation type, and tag 2 is passed with a new HashMap to d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TwoFieldEventEncoder implements ObjectEncoder {
    public static final TwoFieldEventEncoder INSTANCE;

    // Descriptor annotation maps are built but not kept.
    static {
        DefaultTypeEnum intEncoding = DefaultTypeEnum.DEFAULT;
        INSTANCE = new TwoFieldEventEncoder();
        Annotation annotation = new ProtobufAnnotation(1, intEncoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        ProtobufAnnotation annotation1 = new ProtobufAnnotation(2, intEncoding);
        HashMap map2 = new HashMap<>();
        androidx.appcompat.widget.d_2.e(annotation1, map2, annotation1, map2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast first, so an argument of another type fails with
        // ClassCastException.
        TwoFieldEvent event = (TwoFieldEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
