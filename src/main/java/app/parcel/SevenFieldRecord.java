package app.parcel;

/** Message type encoded by SevenFieldTypeAdapter. */
public final class SevenFieldRecord {
}
