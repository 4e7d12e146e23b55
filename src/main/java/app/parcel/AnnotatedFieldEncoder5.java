package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared encoder for LogRecord2; two field annotations, numbered 1 and 2, with
 * DefaultTypeEnum.DEFAULT.
 */
public final class AnnotatedFieldEncoder5 implements com.google.firebase.encoders.ObjectEncoder {
  public static final AnnotatedFieldEncoder5 INSTANCE;

  // Builds one annotation map per field; the resulting maps are not kept.
  static {
    DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
    INSTANCE = new AnnotatedFieldEncoder5();
    Annotation annotation = new ProtobufAnnotation(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(2, encoding);
    HashMap lastMap = new HashMap<>();
    androidx.appcompat.widget.d_2.e(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // These casts throw ClassCastException unless obj is a LogRecord2 and obj2 is a com.google.firebase.encoders.ObjectEncoderContext.
    LogRecord2 record = (LogRecord2) obj;
    com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
    throw null;
  }
}
