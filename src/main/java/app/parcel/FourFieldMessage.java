package app.parcel;

/** Message type encoded by FourFieldMessageTypeAdapter. */
public final class FourFieldMessage {
}
