package app.parcel;

/** Name of a logged event source. */
public enum SourceConfig {
    AGGREGATED_ON_DEVICE_BARCODE_DETECTION
}
