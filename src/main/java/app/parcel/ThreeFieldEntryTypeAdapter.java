/*
 * Firebase ObjectEncoder for ThreeFieldEntry values, shared through the single INSTANCE and
 * holding no per-record state. A static block runs once at class load and describes protobuf field
 * tags 1 to 3 as ProtobufAnnotation objects with DefaultTypeEnum.DEFAULT. Tags 1 and 2 each get
 * their own HashMap keyed by annotation type. Tag 3 and its map go to
 * androidx.appcompat.widget.d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThreeFieldEntryTypeAdapter implements ObjectEncoder {
    public static final ThreeFieldEntryTypeAdapter INSTANCE;

    // Builds the protobuf property maps of the field tags 1 to 3.
    static {
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        // Assigned first in the block, so INSTANCE is set before any tag annotation is built.
        INSTANCE = new ThreeFieldEntryTypeAdapter();
        Annotation tag1 = new ProtobufAnnotation(1, encoding);
        Map properties1 = new HashMap<>();
        // Keyed by annotation type, so each map holds exactly one entry for its tag.
        properties1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(properties1));
        Annotation tag2 = new ProtobufAnnotation(2, encoding);
        Map properties2 = new HashMap<>();
        properties2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(properties2));
        ProtobufAnnotation tag3 = new ProtobufAnnotation(3, encoding);
        HashMap properties3 = new HashMap<>();
        androidx.appcompat.widget.d_2.e(tag3, properties3, tag3, properties3);
    }

    @Override
    public final void encode(Object target, Object encoderContext) {
        // Throws ClassCastException unless called with a ThreeFieldEntry and an
        // ObjectEncoderContext.
        ThreeFieldEntry record = (ThreeFieldEntry) target;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
