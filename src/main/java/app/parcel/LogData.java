package app.parcel;

/** Message type encoded by LogEncoder. */
public final class LogData {
}
