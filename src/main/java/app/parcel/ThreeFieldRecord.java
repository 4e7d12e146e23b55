package app.parcel;

/** Message type encoded by ThreeFieldRecordEncoder, ThreeFieldTypeAdapter. */
public final class ThreeFieldRecord {
}
