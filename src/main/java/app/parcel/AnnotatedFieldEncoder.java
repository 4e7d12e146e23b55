/*
 * Provides one shared ObjectEncoder instance, created in the static initializer along with
 * per-field annotation objects. Each annotation is put in a single-entry map keyed by its
 * annotation type, except the last, which goes with a fresh empty map to d_2.e. encode receives
 * the record and the encoder context as plain Object values and casts them.
 */
package app.parcel;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared encoder for EventRecord, with six field annotations numbered 1 to 6, all using
 * DefaultTypeEnum.DEFAULT.
 */
public final class AnnotatedFieldEncoder implements com.google.firebase.encoders.ObjectEncoder {
  /**
   * Assigned in the static initializer before any annotation object is built.
   */
  public static final AnnotatedFieldEncoder INSTANCE;

  // Builds one annotation map per field; the resulting maps are not kept.
  static {
    DefaultTypeEnum encoding = DefaultTypeEnum.DEFAULT;
    INSTANCE = new AnnotatedFieldEncoder();
    // Keyed by annotationType(), so this map holds exactly this one entry.
    Annotation annotation = new ProtobufAnnotation(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new ProtobufAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation2 = new ProtobufAnnotation(3, encoding);
    Map map4 = new HashMap<>();
    map4.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation annotation3 = new ProtobufAnnotation(4, encoding);
    Map map6 = new HashMap<>();
    map6.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map6));
    Annotation annotation4 = new ProtobufAnnotation(5, encoding);
    Map map8 = new HashMap<>();
    map8.put(annotation4.annotationType(), annotation4);
    Collections.unmodifiableMap(new HashMap<>(map8));
    // Unlike the first five fields, field 6 and an empty map go to d_2.e, each passed twice.
    ProtobufAnnotation lastAnnotation = new ProtobufAnnotation(6, encoding);
    HashMap lastMap = new HashMap<>();
    androidx.appcompat.widget.d_2.e(lastAnnotation, lastMap, lastAnnotation, lastMap);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // These casts throw ClassCastException unless obj is an EventRecord and obj2 is a com.google.firebase.encoders.ObjectEncoderContext.
    EventRecord record = (EventRecord) obj;
    com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
    throw null;
  }
}
