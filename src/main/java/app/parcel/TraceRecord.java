package app.parcel;

/** Message type encoded by AnnotatedFieldEncoder3. */
public final class TraceRecord {
}
