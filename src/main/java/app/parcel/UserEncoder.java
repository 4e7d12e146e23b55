/*
 * Firebase ObjectEncoder for UserData values, exposed through the INSTANCE singleton. Its static
 * initializer builds field descriptors for protobuf tags 1 to 3. Each tag is a ProtobufAnnotation
 * placed in a single-entry HashMap keyed by annotation type, and that map is copied into an
 * unmodifiable view. Tag 4 goes, with a fresh empty map, to androidx.appcompat.widget.d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UserEncoder
    implements ObjectEncoder
{

    public UserEncoder()
    {
    }

    public final void encode(Object obj, Object obj1)
    {
        obj = (UserData)obj;
        obj1 = (ObjectEncoderContext)obj1;
        throw new NullPointerException();
    }

    public static final UserEncoder INSTANCE;

    static 
    {
        // Tags 1 to 4 all use DefaultTypeEnum.DEFAULT.
        DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
        INSTANCE = new UserEncoder();
        Annotation tag1 = new ProtobufAnnotation(1, encoding);
        Map tagMap1 = new HashMap<>();
        tagMap1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tagMap1));
        Annotation tag2 = new ProtobufAnnotation(2, encoding);
        Map tagMap2 = new HashMap<>();
        tagMap2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tagMap2));
        Annotation tag3 = new ProtobufAnnotation(3, encoding);
        Map tagMap3 = new HashMap<>();
        tagMap3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(tagMap3));
        // Unlike tags 1 to 3, tag 4 is not put into its map here.
        ProtobufAnnotation tag4 = new ProtobufAnnotation(4, encoding);
        HashMap tagMap4 = new HashMap<>();
        androidx.appcompat.widget.d_2.e(tag4, tagMap4, tag4, tagMap4);
    }
}
