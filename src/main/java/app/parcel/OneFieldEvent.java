package app.parcel;

/** Message type encoded by OneFieldEventEncoder. */
public final class OneFieldEvent {
}
