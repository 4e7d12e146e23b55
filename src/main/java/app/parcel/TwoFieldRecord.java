package app.parcel;

/** Message type encoded by TwoFieldRecordEncoder, TwoFieldTypeAdapter. */
public final class TwoFieldRecord {
}
