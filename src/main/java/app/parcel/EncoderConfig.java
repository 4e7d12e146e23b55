/*
 * Firebase ObjectEncoder for ReservedC values, exposed through the INSTANCE singleton that the
 * static initializer creates. The initializer then builds field descriptors for protobuf tags 1 to
 * 11. For each tag it creates a ProtobufAnnotation, puts it in a new HashMap keyed by the
 * annotation's type, and copies that map into an unmodifiable view. Tag 12 is handled differently:
 * it goes, together with a fresh empty HashMap, to androidx.appcompat.widget.d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class EncoderConfig
    implements ObjectEncoder
{

    public EncoderConfig()
    {
    }

    public final void encode(Object obj, Object obj1)
    {
        obj = (ReservedC)obj;
        obj1 = (ObjectEncoderContext)obj1;
        throw new NullPointerException();
    }

    public static final EncoderConfig INSTANCE;

    static 
    {
        // All twelve field tags use DefaultTypeEnum.DEFAULT.
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        // INSTANCE is assigned first in the initializer. The rest of the block only builds
        // descriptors and never reads or changes it.
        INSTANCE = new EncoderConfig();
        Annotation tag1 = new ProtobufAnnotation(1, encoding);
        // Each map is keyed by whatever annotationType() returns for its tag, so it holds exactly
        // one entry.
        Map tagMap1 = new HashMap<>();
        tagMap1.put(tag1.annotationType(), tag1);
        // Copying into a new HashMap before wrapping means later changes to tagMap1 would not show
        // through the unmodifiable view.
        Collections.unmodifiableMap(new HashMap<>(tagMap1));
        Annotation tag2 = new ProtobufAnnotation(2, encoding);
        Map tagMap2 = new HashMap<>();
        tagMap2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tagMap2));
        Annotation tag3 = new ProtobufAnnotation(3, encoding);
        Map tagMap3 = new HashMap<>();
        tagMap3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(tagMap3));
        Annotation tag4 = new ProtobufAnnotation(4, encoding);
        Map tagMap4 = new HashMap<>();
        tagMap4.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(tagMap4));
        Annotation tag5 = new ProtobufAnnotation(5, encoding);
        Map tagMap5 = new HashMap<>();
        tagMap5.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(tagMap5));
        Annotation tag6 = new ProtobufAnnotation(6, encoding);
        Map tagMap6 = new HashMap<>();
        tagMap6.put(tag6.annotationType(), tag6);
        Collections.unmodifiableMap(new HashMap<>(tagMap6));
        Annotation tag7 = new ProtobufAnnotation(7, encoding);
        Map tagMap7 = new HashMap<>();
        tagMap7.put(tag7.annotationType(), tag7);
        Collections.unmodifiableMap(new HashMap<>(tagMap7));
        Annotation tag8 = new ProtobufAnnotation(8, encoding);
        Map tagMap8 = new HashMap<>();
        tagMap8.put(tag8.annotationType(), tag8);
        Collections.unmodifiableMap(new HashMap<>(tagMap8));
        Annotation tag9 = new ProtobufAnnotation(9, encoding);
        Map tagMap9 = new HashMap<>();
        tagMap9.put(tag9.annotationType(), tag9);
        Collections.unmodifiableMap(new HashMap<>(tagMap9));
        Annotation tag10 = new ProtobufAnnotation(10, encoding);
        Map tagMap10 = new HashMap<>();
        tagMap10.put(tag10.annotationType(), tag10);
        Collections.unmodifiableMap(new HashMap<>(tagMap10));
        Annotation tag11 = new ProtobufAnnotation(11, encoding);
        Map tagMap11 = new HashMap<>();
        tagMap11.put(tag11.annotationType(), tag11);
        Collections.unmodifiableMap(new HashMap<>(tagMap11));
        // Unlike tags 1 to 11, the last tag is never put into its map here.
        ProtobufAnnotation tag12 = new ProtobufAnnotation(12, encoding);
        HashMap tagMap12 = new HashMap<>();
        androidx.appcompat.widget.d_2.e(tag12, tagMap12, tag12, tagMap12);
    }
}
