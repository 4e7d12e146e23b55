package app.parcel;

/** Message type encoded by Y2Encoder. */
public final class Y2Message {
}
