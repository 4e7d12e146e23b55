package app.parcel;

import java.util.HashMap;

import za.c_2;
import za.d_2;

/**
 * Shared adapter for SingleFieldRecord. It has a single field tag, 1.
 */
public final class SingleFieldTypeAdapter implements c_2 {
    /**
     * This initializer runs before the static block below, because of textual order.
     */
    public static final SingleFieldTypeAdapter INSTANCE = new SingleFieldTypeAdapter();

    // Builds the protobuf property map of the field tag 1.
    static {
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        ProtobufAnnotation tag1 = new ProtobufAnnotation(1, encoding);
        HashMap properties1 = new HashMap<>();
        androidx.appcompat.widget.d_2.e(tag1, properties1, tag1, properties1);
    }

    @Override
    public final void a(Object target, Object encoderContext) {
        SingleFieldRecord record = (SingleFieldRecord) target;
        d_2 context = (d_2) encoderContext;
        throw null;
    }
}
