package app.parcel;

/** Message type encoded by AnnotatedFieldEncoder2. */
public final class MetricRecord {
}
