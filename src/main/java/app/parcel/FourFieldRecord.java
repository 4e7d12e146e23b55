package app.parcel;

/** Message type encoded by FourFieldTypeAdapter. */
public final class FourFieldRecord {
}
