package app.parcel;

/** Message type encoded by OneFieldEntryEncoder. */
public final class OneFieldEntry {
}
