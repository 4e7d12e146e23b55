package app.parcel;

import java.util.HashMap;

/**
 * Handler tied to EmptyTypeA. Only tag 1 is built, and it goes straight to d_2.e.
 */
public final class AnnotationHandlerThree implements za.c_2 {
    public static final AnnotationHandlerThree INSTANCE = new AnnotationHandlerThree();

    static {
        ProtobufAnnotation annotation1 = new ProtobufAnnotation(1, DefaultTypeEnum.DEFAULT);
        HashMap map = new HashMap();
        androidx.appcompat.widget.d_2.e(annotation1, map, annotation1, map);
    }

    @Override
    public void a(Object obj, Object obj2) {
        EmptyTypeA emptyTypeA = (EmptyTypeA) obj;
        za.d_2 context = (za.d_2) obj2;
        throw null;
    }
}
