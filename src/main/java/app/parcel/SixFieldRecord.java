package app.parcel;

/** Message type encoded by SixFieldTypeAdapter. */
public final class SixFieldRecord {
}
