package app.parcel;

/** Configuration section held by EncoderConfig2. */
public final class StorageConfig {
}
