package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared encoder for TraceRecord; its three field annotations are numbered 1 to 3 and use
 * DefaultTypeEnum.DEFAULT.
 */
public final class AnnotatedFieldEncoder3 implements com.google.firebase.encoders.ObjectEncoder {
  public static final AnnotatedFieldEncoder3 INSTANCE;

  // Builds one annotation map per field; the resulting maps are not kept.
  static {
    DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
    INSTANCE = new AnnotatedFieldEncoder3();
    Annotation annotation = new ProtobufAnnotation(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new ProtobufAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(3, encoding);
    HashMap lastMap = new HashMap<>();
    androidx.appcompat.widget.d_2.e(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // These casts throw ClassCastException unless obj is a TraceRecord and obj2 is a com.google.firebase.encoders.ObjectEncoderContext.
    TraceRecord record = (TraceRecord) obj;
    com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
    throw null;
  }
}
