package app.parcel;

/** Message type encoded by FourFieldEntryTypeAdapter. */
public final class FourFieldEntry {
}
