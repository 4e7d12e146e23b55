package app.parcel;

/** Message type encoded by SingleFieldTypeAdapter. */
public final class SingleFieldRecord {
}
