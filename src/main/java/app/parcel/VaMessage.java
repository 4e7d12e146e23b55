package app.parcel;

/** Message type encoded by VaEncoder. */
public final class VaMessage {
}
