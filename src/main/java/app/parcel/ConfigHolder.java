package app.parcel;

/** A logging event: its payload and the metadata builder filled in when it is dispatched. */
public final class ConfigHolder implements ModuleCallback {
    public EncoderConfig2 payload;
    public MetadataBuilder metadataBuilder;
}
