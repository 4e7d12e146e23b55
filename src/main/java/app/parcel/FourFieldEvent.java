package app.parcel;

/** Message type encoded by FourFieldEventEncoder. */
public final class FourFieldEvent {
}
