/*
 * ObjectEncoder for MessageOne values from the Firebase encoders library, with one shared instance
 * in INSTANCE. A static initializer, run once when the class loads, creates ProtobufAnnotation
 * objects numbered 1 to 6 that all use DefaultTypeEnum.DEFAULT. Tags 1 to 5 are each put in their
 * own map keyed by annotation type, and tag 6 goes with a fresh map to d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationHandlerOne implements com.google.firebase.encoders.ObjectEncoder {
    public static final AnnotationHandlerOne INSTANCE = new AnnotationHandlerOne();

    static {
        DefaultTypeEnum type = DefaultTypeEnum.DEFAULT;
        Annotation annotation1 = new ProtobufAnnotation(1, type);
        Map map = new HashMap();
        // Because the key is annotationType(), each map holds one entry, and the unmodifiable view
        // wraps a copy, so later puts into map do not reach it.
        map.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap(map));
        Annotation annotation2 = new ProtobufAnnotation(2, type);
        Map map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(map2));
        Annotation annotation3 = new ProtobufAnnotation(3, type);
        Map map3 = new HashMap();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(map3));
        Annotation annotation4 = new ProtobufAnnotation(4, type);
        Map map4 = new HashMap();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap(map4));
        Annotation annotation5 = new ProtobufAnnotation(5, type);
        Map map5 = new HashMap();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap(map5));
        ProtobufAnnotation annotation6 = new ProtobufAnnotation(6, type);
        HashMap map6 = new HashMap();
        androidx.appcompat.widget.d_2.e(annotation6, map6, annotation6, map6);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A value other than MessageOne, or a context other than ObjectEncoderContext, fails these
        // casts with ClassCastException.
        MessageOne message = (MessageOne) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
