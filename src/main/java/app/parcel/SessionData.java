package app.parcel;

/** Message type encoded by SessionEncoder. */
public final class SessionData {
}
