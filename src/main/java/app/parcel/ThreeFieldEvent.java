package app.parcel;

/** Message type encoded by ThreeFieldEventEncoder. */
public final class ThreeFieldEvent {
}
