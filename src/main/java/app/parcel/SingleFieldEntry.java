package app.parcel;

/** Message type encoded by SingleFieldEntryTypeAdapter. */
public final class SingleFieldEntry {
}
