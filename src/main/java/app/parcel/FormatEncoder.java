/*
 * Firebase ObjectEncoder that writes the obj of a ValueWrapper as a single field named "format",
 * shared through INSTANCE. The field descriptor is built once when the class loads and is reused
 * by every encode call. It carries a ProtobufAnnotation for tag 1 with DefaultTypeEnum.DEFAULT.
 */
package app.parcel;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FormatEncoder implements ObjectEncoder {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final FieldDescriptor formatKey;

    // Describes the "format" field with protobuf tag 1.
    static {
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        Annotation tag1 = new ProtobufAnnotation(1, encoding);
        HashMap properties = new HashMap<>();
        properties.put(tag1.annotationType(), tag1);
        // The tag annotation is attached as a property of the descriptor, so each write of this
        // field carries tag 1.
        formatKey = FieldDescriptor.builder("format").withProperty(tag1).build();
    }

    @Override
    public final void encode(Object target, Object encoderContext) throws IOException {
        // Throws ClassCastException for any target that is not a ValueWrapper; obj is handed to
        // the context as it is, including null.
        ValueWrapper value = (ValueWrapper) target;
        ((ObjectEncoderContext) encoderContext).add(formatKey, value.obj);
    }
}
