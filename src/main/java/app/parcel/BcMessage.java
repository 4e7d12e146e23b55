package app.parcel;

/** Message type encoded by BcEncoder. */
public final class BcMessage {
}
