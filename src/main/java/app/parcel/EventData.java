package app.parcel;

/** Message type encoded by EventEncoder. */
public final class EventData {
}
