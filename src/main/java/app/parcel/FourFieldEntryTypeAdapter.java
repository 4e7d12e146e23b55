/*
 * Firebase ObjectEncoder for FourFieldEntry values, shared through the single INSTANCE and holding
 * no per-record state. A static block runs once at class load and describes protobuf field tags 1
 * to 4 as ProtobufAnnotation objects, all using DefaultTypeEnum.DEFAULT. Tags 1 to 3 each get
 * their own HashMap keyed by annotation type. Tag 4 goes with its own map to
 * androidx.appcompat.widget.d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FourFieldEntryTypeAdapter implements ObjectEncoder {
    public static final FourFieldEntryTypeAdapter INSTANCE;

    // Builds the protobuf property maps of the field tags 1 to 4.
    static {
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        // Assigned first in the block, so INSTANCE is set before any tag annotation is built.
        INSTANCE = new FourFieldEntryTypeAdapter();
        Annotation tag1 = new ProtobufAnnotation(1, encoding);
        Map properties1 = new HashMap<>();
        // Keyed by annotation type, so each map holds exactly one entry for its tag.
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
        ProtobufAnnotation tag4 = new ProtobufAnnotation(4, encoding);
        HashMap properties4 = new HashMap<>();
        // The last tag takes a different path: the annotation and its still-empty map go to this
        // call instead of a put.
        androidx.appcompat.widget.d_2.e(tag4, properties4, tag4, properties4);
    }

    @Override
    public final void encode(Object target, Object encoderContext) {
        // Throws ClassCastException unless called with a FourFieldEntry and an
        // ObjectEncoderContext.
        FourFieldEntry record = (FourFieldEntry) target;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
