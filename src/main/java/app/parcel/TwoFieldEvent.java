package app.parcel;

/** Message type encoded by TwoFieldEventEncoder. */
public final class TwoFieldEvent {
}
