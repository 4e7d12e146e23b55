/*
 * Exposes a single shared ObjectEncoder for ThreeFieldRecord through INSTANCE. Class loading
 * creates a ProtobufAnnotation for each of tags 1 through 3, all with the default integer
 * encoding; the first two are put in their own maps keyed by annotation type, and the third is
 * passed with a new HashMap to d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThreeFieldRecordEncoder implements ObjectEncoder {
    public static final ThreeFieldRecordEncoder INSTANCE;

    // Descriptor annotation maps are built but not kept.
    static {
        DefaultTypeEnum intEncoding = DefaultTypeEnum.DEFAULT;
        INSTANCE = new ThreeFieldRecordEncoder();
        Annotation annotation = new ProtobufAnnotation(1, intEncoding);
        Map map = new HashMap<>();
        // annotationType() always returns Protobuf.class, so each map holds exactly one entry.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtobufAnnotation(2, intEncoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        ProtobufAnnotation annotation2 = new ProtobufAnnotation(3, intEncoding);
        HashMap map4 = new HashMap<>();
        androidx.appcompat.widget.d_2.e(annotation2, map4, annotation2, map4);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast first, so an argument of another type fails with
        // ClassCastException.
        ThreeFieldRecord record = (ThreeFieldRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
