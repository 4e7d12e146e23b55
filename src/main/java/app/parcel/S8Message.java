package app.parcel;

/** Message type encoded by S8Encoder. */
public final class S8Message {
}
