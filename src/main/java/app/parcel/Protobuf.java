package app.parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Protobuf field tag annotation type; ProtobufAnnotation is its runtime instance (tag, intEncoding). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
}
