package app.parcel;

/** Message type encoded by AnnotatedFieldEncoder4. */
public final class SpanRecord {
}
