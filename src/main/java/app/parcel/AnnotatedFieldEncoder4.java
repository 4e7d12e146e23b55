package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared encoder for SpanRecord; two field annotations, numbered 1 and 2, with
 * NumberEncoding.DEFAULT.
 */
public final class AnnotatedFieldEncoder4 implements za.c_2 {
  public static final AnnotatedFieldEncoder4 INSTANCE;

  // Builds one annotation map per field; the resulting maps are not kept.
  static {
    NumberEncoding encoding = NumberEncoding.DEFAULT;
    INSTANCE = new AnnotatedFieldEncoder4();
    Annotation annotation = new FieldAnnotation(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    FieldAnnotation lastAnnotation = new FieldAnnotation(2, encoding);
    HashMap lastMap = new HashMap<>();
    androidx.appcompat.widget.d_2.e(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }

  @Override
  public final void a(Object obj, Object obj2) {
    // These casts throw ClassCastException unless obj is a SpanRecord and obj2 is a za.d_2.
    SpanRecord record = (SpanRecord) obj;
    za.d_2 context = (za.d_2) obj2;
    throw null;
  }
}
