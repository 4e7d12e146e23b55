/*
 * Firebase ObjectEncoder for SixFieldRecord values, shared through the single INSTANCE and holding
 * no per-record state. A static block runs once at class load and describes protobuf field tags 1
 * to 6 as ProtobufAnnotation objects, all built with DefaultTypeEnum.DEFAULT. Tags 1 to 5 each get
 * a separate HashMap holding one entry keyed by the annotation's type. Tag 6 and its own map are
 * passed to androidx.appcompat.widget.d_2.e instead.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SixFieldTypeAdapter implements ObjectEncoder {
    public static final SixFieldTypeAdapter INSTANCE;

    // Builds the protobuf property maps of the field tags 1 to 6.
    static {
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        // Assigned first in the block, so INSTANCE is set before any tag annotation is built.
        INSTANCE = new SixFieldTypeAdapter();
        // Each tag gets its own annotation object, but all of them share the encoding value read
        // above.
        Annotation tag1 = new ProtobufAnnotation(1, encoding);
        Map properties1 = new HashMap<>();
        // Keyed by annotationType(), so a map holds one entry per annotation type.
        properties1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(properties1));
        Annotation tag2 = new ProtobufAnnotation(2, encoding);
        Map properties2 = new HashMap<>();
        properties2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(properties2));
        Annotation tag3 = new ProtobufAnnotation(3, encoding);
        Map properties3 = new HashMap<>();
        properties3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(properties3));
        Annotation tag4 = new ProtobufAnnotation(4, encoding);
        Map properties4 = new HashMap<>();
        properties4.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(properties4));
        Annotation tag5 = new ProtobufAnnotation(5, encoding);
        Map properties5 = new HashMap<>();
        properties5.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(properties5));
        ProtobufAnnotation tag6 = new ProtobufAnnotation(6, encoding);
        HashMap properties6 = new HashMap<>();
        // The last tag takes a different path: the annotation and its still-empty map go to this
        // call instead of a put.
        androidx.appcompat.widget.d_2.e(tag6, properties6, tag6, properties6);
    }

    @Override
    public final void encode(Object target, Object encoderContext) {
        // Both casts throw ClassCastException unless the encoder gets a SixFieldRecord and an
        // ObjectEncoderContext.
        SixFieldRecord record = (SixFieldRecord) target;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
