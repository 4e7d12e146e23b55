package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared encoder for MetricRecord; its three field annotations are numbered 1 to 3 and use
 * NumberEncoding.DEFAULT.
 */
public final class AnnotatedFieldEncoder2 implements za.c_2 {
  public static final AnnotatedFieldEncoder2 INSTANCE;

  // Builds one annotation map per field; the resulting maps are not kept.
  static {
    NumberEncoding encoding = NumberEncoding.DEFAULT;
    INSTANCE = new AnnotatedFieldEncoder2();
    Annotation annotation = new FieldAnnotation(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new FieldAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    FieldAnnotation lastAnnotation = new FieldAnnotation(3, encoding);
    HashMap lastMap = new HashMap<>();
    androidx.appcompat.widget.d_2.e(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }

  @Override
  public final void a(Object obj, Object obj2) {
    // These casts throw ClassCastException unless obj is a MetricRecord and obj2 is a za.d_2.
    MetricRecord record = (MetricRecord) obj;
    za.d_2 context = (za.d_2) obj2;
    throw null;
  }
}
