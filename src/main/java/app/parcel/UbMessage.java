package app.parcel;

/** Message type encoded by UbEncoder. */
public final class UbMessage {
}
