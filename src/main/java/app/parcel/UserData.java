package app.parcel;

/** Message type encoded by UserEncoder. */
public final class UserData {
}
