package app.parcel;

/** Message type encoded by AnnotatedFieldEncoder. */
public final class EventRecord {
}
