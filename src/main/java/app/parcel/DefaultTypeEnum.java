package app.parcel;

/** Integer encoding of a protobuf field (the intEncoding of a Protobuf tag). */
public enum DefaultTypeEnum {
    DEFAULT,
    SIGNED,
    FIXED
}
