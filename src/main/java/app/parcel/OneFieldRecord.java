package app.parcel;

/** Message type encoded by OneFieldRecordEncoder. */
public final class OneFieldRecord {
}
