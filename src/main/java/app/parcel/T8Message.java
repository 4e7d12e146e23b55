package app.parcel;

/** Message type encoded by T8Encoder. */
public final class T8Message {
}
