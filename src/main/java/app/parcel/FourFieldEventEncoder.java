/*
 * Exposes a single shared ObjectEncoder for FourFieldEvent through INSTANCE. Class loading creates
 * a ProtobufAnnotation for each of tags 1 through 4, all with the default integer encoding. The
 * first three are each put in their own map keyed by annotation type, and the fourth is passed
 * with a new HashMap to d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FourFieldEventEncoder implements ObjectEncoder {
    public static final FourFieldEventEncoder INSTANCE;

    // Descriptor annotation maps are built but not kept.
    static {
        DefaultTypeEnum intEncoding = DefaultTypeEnum.DEFAULT;
        INSTANCE = new FourFieldEventEncoder();
        Annotation annotation = new ProtobufAnnotation(1, intEncoding);
        Map map = new HashMap<>();
        // annotationType() always returns Protobuf.class, so each map holds exactly one entry.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtobufAnnotation(2, intEncoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new ProtobufAnnotation(3, intEncoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        ProtobufAnnotation annotation3 = new ProtobufAnnotation(4, intEncoding);
        HashMap map6 = new HashMap<>();
        androidx.appcompat.widget.d_2.e(annotation3, map6, annotation3, map6);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast first, so an argument of another type fails with
        // ClassCastException.
        FourFieldEvent event = (FourFieldEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
