/*
 * Encoder for MessageThree values under the Firebase encoders ObjectEncoder interface, with one
 * shared INSTANCE. A static initializer runs once at class load. It creates ProtobufAnnotation
 * objects with tags 1 to 3 that all carry DefaultTypeEnum.DEFAULT.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationHandlerFour implements com.google.firebase.encoders.ObjectEncoder {
    public static final AnnotationHandlerFour INSTANCE = new AnnotationHandlerFour();

    static {
        DefaultTypeEnum type = DefaultTypeEnum.DEFAULT;
        Annotation annotation1 = new ProtobufAnnotation(1, type);
        Map map = new HashMap();
        // Tags 1 and 2 each sit alone in a map keyed by annotation type, while tag 3 and a fresh
        // map are passed to d_2.e.
        map.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap(map));
        Annotation annotation2 = new ProtobufAnnotation(2, type);
        Map map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(map2));
        ProtobufAnnotation annotation3 = new ProtobufAnnotation(3, type);
        HashMap map3 = new HashMap();
        androidx.appcompat.widget.d_2.e(annotation3, map3, annotation3, map3);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // The casts reject anything but a MessageThree value and an ObjectEncoderContext with
        // ClassCastException.
        MessageThree messageThree = (MessageThree) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
