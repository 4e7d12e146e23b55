package app.parcel;

/** Message type encoded by FiveFieldTypeAdapter. */
public final class FiveFieldRecord {
}
