package app.parcel;

/** Message type encoded by ThreeFieldEntryEncoder, ThreeFieldEntryTypeAdapter. */
public final class ThreeFieldEntry {
}
