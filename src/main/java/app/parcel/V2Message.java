package app.parcel;

/** Message type encoded by V2Encoder. */
public final class V2Message {
}
