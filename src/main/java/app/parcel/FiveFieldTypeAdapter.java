/*
 * Firebase ObjectEncoder for FiveFieldRecord values, shared through the single INSTANCE and
 * holding no per-record state. Its static block runs once at class load and describes protobuf
 * field tags 1 to 5 as ProtobufAnnotation objects that all use DefaultTypeEnum.DEFAULT. Tags 1 to
 * 4 each go into their own HashMap keyed by annotation type. Tag 5 is passed with its own map to
 * androidx.appcompat.widget.d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FiveFieldTypeAdapter implements ObjectEncoder {
    public static final FiveFieldTypeAdapter INSTANCE;

    // Builds the protobuf property maps of the field tags 1 to 5.
    static {
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        // INSTANCE is assigned before the tag annotations are built, so it is set as soon as class
        // initialization gets past this line.
        INSTANCE = new FiveFieldTypeAdapter();
        Annotation tag1 = new ProtobufAnnotation(1, encoding);
        Map properties1 = new HashMap<>();
        // The key is the annotation's type, so each map holds one entry per annotation type, and a
        // second annotation of the same type would replace the first.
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
        ProtobufAnnotation tag5 = new ProtobufAnnotation(5, encoding);
        HashMap properties5 = new HashMap<>();
        // The last tag takes a different path: the annotation and its still-empty map are handed
        // to this call instead of a direct put.
        androidx.appcompat.widget.d_2.e(tag5, properties5, tag5, properties5);
    }

    @Override
    public final void encode(Object target, Object encoderContext) {
        // Both casts throw ClassCastException if the encoder is called with anything other than a
        // FiveFieldRecord and an ObjectEncoderContext.
        FiveFieldRecord record = (FiveFieldRecord) target;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
