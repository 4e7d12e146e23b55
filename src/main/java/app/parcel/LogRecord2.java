package app.parcel;

/** Message type encoded by AnnotatedFieldEncoder5. */
public final class LogRecord2 {
}
