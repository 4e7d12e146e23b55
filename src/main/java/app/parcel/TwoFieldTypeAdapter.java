/*
 * Firebase ObjectEncoder for TwoFieldRecord values, shared through the single INSTANCE and holding
 * no per-record state. Its static block runs once at class load and builds ProtobufAnnotation
 * objects for protobuf tags 1 and 2 with DefaultTypeEnum.DEFAULT. Tag 1 goes into a HashMap keyed
 * by annotation type. Tag 2 and its own map go to androidx.appcompat.widget.d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TwoFieldTypeAdapter implements ObjectEncoder {
    public static final TwoFieldTypeAdapter INSTANCE;

    // Builds the protobuf property maps of the field tags 1 and 2.
    static {
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        // Assigned first in the block, so INSTANCE is set before either annotation is built.
        INSTANCE = new TwoFieldTypeAdapter();
        Annotation tag1 = new ProtobufAnnotation(1, encoding);
        Map properties1 = new HashMap<>();
        properties1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(properties1));
        ProtobufAnnotation tag2 = new ProtobufAnnotation(2, encoding);
        HashMap properties2 = new HashMap<>();
        androidx.appcompat.widget.d_2.e(tag2, properties2, tag2, properties2);
    }

    @Override
    public final void encode(Object target, Object encoderContext) {
        // Throws ClassCastException unless called with a TwoFieldRecord and an
        // ObjectEncoderContext.
        TwoFieldRecord record = (TwoFieldRecord) target;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
