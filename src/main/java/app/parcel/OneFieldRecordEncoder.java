/*
 * Exposes a single shared ObjectEncoder for OneFieldRecord through INSTANCE; class loading creates
 * a ProtobufAnnotation for tag 1 with the default integer encoding and passes it with a new
 * HashMap to d_2.e.
 */
package app.parcel;

import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OneFieldRecordEncoder implements ObjectEncoder {
    public static final OneFieldRecordEncoder INSTANCE = new OneFieldRecordEncoder();

    // Descriptor annotation map is built but not kept.
    static {
        DefaultTypeEnum intEncoding = DefaultTypeEnum.DEFAULT;
        ProtobufAnnotation annotation = new ProtobufAnnotation(1, intEncoding);
        HashMap map = new HashMap<>();
        androidx.appcompat.widget.d_2.e(annotation, map, annotation, map);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast first, so an argument of another type fails with
        // ClassCastException.
        OneFieldRecord record = (OneFieldRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
