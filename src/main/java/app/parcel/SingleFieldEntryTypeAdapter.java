/*
 * Firebase ObjectEncoder for SingleFieldEntry values, shared through INSTANCE. The field
 * initializer comes before the static block, so INSTANCE is created first. The block builds a
 * ProtobufAnnotation for tag 1 with DefaultTypeEnum.DEFAULT and passes it, with an empty HashMap,
 * to androidx.appcompat.widget.d_2.e.
 */
package app.parcel;

import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SingleFieldEntryTypeAdapter implements ObjectEncoder {
    public static final SingleFieldEntryTypeAdapter INSTANCE = new SingleFieldEntryTypeAdapter();

    // Builds the protobuf property map of the field tag 1.
    static {
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        ProtobufAnnotation tag1 = new ProtobufAnnotation(1, encoding);
        HashMap properties1 = new HashMap<>();
        androidx.appcompat.widget.d_2.e(tag1, properties1, tag1, properties1);
    }

    @Override
    public final void encode(Object target, Object encoderContext) {
        // Throws ClassCastException unless called with a SingleFieldEntry and an
        // ObjectEncoderContext.
        SingleFieldEntry record = (SingleFieldEntry) target;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
