/*
 * Encoder for EmptyTypeA values under the Firebase encoders ObjectEncoder interface, shared
 * through INSTANCE. Its static block builds one ProtobufAnnotation, tag 1 with
 * DefaultTypeEnum.DEFAULT, and passes it with a fresh map to d_2.e.
 */
package app.parcel;

import java.util.HashMap;

public final class AnnotationHandlerThree implements com.google.firebase.encoders.ObjectEncoder {
    public static final AnnotationHandlerThree INSTANCE = new AnnotationHandlerThree();

    static {
        ProtobufAnnotation annotation1 = new ProtobufAnnotation(1, DefaultTypeEnum.DEFAULT);
        HashMap map = new HashMap();
        androidx.appcompat.widget.d_2.e(annotation1, map, annotation1, map);
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // Anything but an EmptyTypeA value and an ObjectEncoderContext fails these casts.
        EmptyTypeA emptyTypeA = (EmptyTypeA) obj;
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
