/*
 * ObjectEncoder for MessageTwo values from the Firebase encoders library, with one shared
 * INSTANCE. A static initializer runs once at class load. It builds ProtobufAnnotation objects for
 * tags 1 and 2 with DefaultTypeEnum.DEFAULT.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationHandlerTwo implements com.google.firebase.encoders.ObjectEncoder {
    public static final AnnotationHandlerTwo INSTANCE = new AnnotationHandlerTwo();

    static {
        DefaultTypeEnum type = DefaultTypeEnum.DEFAULT;
        Annotation annotation1 = new ProtobufAnnotation(1, type);
        Map map = new HashMap();
        // Tag 1 sits alone in a map keyed by annotation type, while tag 2 goes with a fresh map to
        // d_2.e.
        map.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap(map));
        ProtobufAnnotation annotation2 = new ProtobufAnnotation(2, type);
        HashMap map2 = new HashMap();
        androidx.appcompat.widget.d_2.e(annotation2, map2, annotation2, map2);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // The casts throw ClassCastException for a value other than MessageTwo or a context other
        // than ObjectEncoderContext.
        MessageTwo message = (MessageTwo) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
