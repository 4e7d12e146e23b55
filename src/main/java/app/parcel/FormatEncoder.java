package app.parcel;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import za.b_2;
import za.c_2;
import za.d_2;

/**
 * Encodes a ValueWrapper as a single field named "format" with protobuf tag 1.
 */
public final class FormatEncoder implements c_2 {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final b_2 formatKey;

    // Describes the "format" field with protobuf tag 1.
    static {
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        Annotation tag1 = new ProtobufAnnotation(1, encoding);
        HashMap properties = new HashMap<>();
        properties.put(tag1.annotationType(), tag1);
        // The key is built once and shared by every encode call.
        formatKey = new b_2("format", d0.h_2.e(properties), null);
    }

    @Override
    public final void a(Object target, Object encoderContext) throws IOException {
        ValueWrapper value = (ValueWrapper) target;
        ((d_2) encoderContext).b(formatKey, value.value);
    }
}
