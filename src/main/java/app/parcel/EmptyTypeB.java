package app.parcel;

/** Message type encoded by CcEncoder. */
public final class EmptyTypeB {
}
