package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared encoder for LogRecord2; two field annotations, numbered 1 and 2, with
 * NumberEncoding.DEFAULT.
 */
public final class AnnotatedFieldEncoder5 implements za.c_2 {
  public static final AnnotatedFieldEncoder5 INSTANCE;

  // Builds one annotation map per field; the resulting maps are not kept.
  static {
    NumberEncoding encoding = NumberEncoding.DEFAULT;
    INSTANCE = new AnnotatedFieldEncoder5();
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
    // These casts throw ClassCastException unless obj is a LogRecord2 and obj2 is a za.d_2.
    LogRecord2 record = (LogRecord2) obj;
    za.d_2 context = (za.d_2) obj2;
    throw null;
  }
}
