package app.parcel;

/** Message type encoded by VbEncoder. */
public final class VbMessage {
}
