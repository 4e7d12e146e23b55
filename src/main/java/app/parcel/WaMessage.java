package app.parcel;

/** Message type encoded by WaEncoder. */
public final class WaMessage {
}
