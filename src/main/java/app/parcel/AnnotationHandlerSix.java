/*
 * ObjectEncoder from the Firebase encoders library for MessageFive values, reached through the
 * shared INSTANCE. Its static initializer runs once when the class loads. It creates
 * ProtobufAnnotation objects for tags 1 to 7 with DefaultTypeEnum.DEFAULT. Tags 1 to 6 are each
 * placed alone in a map keyed by annotation type, and tag 7 is handed with a fresh map to d_2.e.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationHandlerSix implements com.google.firebase.encoders.ObjectEncoder {
    public static final AnnotationHandlerSix INSTANCE = new AnnotationHandlerSix();

    static {
        // The same enum value serves all seven tags, so the annotations differ only in their
        // number.
        DefaultTypeEnum type = DefaultTypeEnum.DEFAULT;
        Annotation annotation1 = new ProtobufAnnotation(1, type);
        Map map = new HashMap();
        // Keying by annotationType() gives one entry per map, and wrapping a HashMap copy means
        // later puts into map do not change the unmodifiable view.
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
        Annotation annotation6 = new ProtobufAnnotation(6, type);
        Map map6 = new HashMap();
        map6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap(map6));
        ProtobufAnnotation annotation7 = new ProtobufAnnotation(7, type);
        HashMap map7 = new HashMap();
        androidx.appcompat.widget.d_2.e(annotation7, map7, annotation7, map7);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // These casts throw ClassCastException unless obj is a MessageFive and obj2 is an
        // ObjectEncoderContext.
        MessageFive messageFive = (MessageFive) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
