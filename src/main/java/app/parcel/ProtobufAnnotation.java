/*
 * Implements the Protobuf annotation interface as a plain object holding a field tag and an
 * integer encoding, which the encoder classes create as field descriptors. equals compares tag and
 * encoding, hashCode combines the same two values, and toString renders them in annotation form.
 */
package app.parcel;

public final class ProtobufAnnotation implements Protobuf {
    public final int tag;
    public final DefaultTypeEnum intEncoding;

    public ProtobufAnnotation(int i, DefaultTypeEnum defaultTypeEnum) {
        this.tag = i;
        this.intEncoding = defaultTypeEnum;
    }

    @Override
    public final Class annotationType() {
        // Always Protobuf.class, which the encoders use as the map key, so one map holds one
        // descriptor.
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf protobuf = (Protobuf) obj;
        return this.tag == ((ProtobufAnnotation) protobuf).tag && this.intEncoding.equals(((ProtobufAnnotation) protobuf).intEncoding);
    }

    @Override
    public final int hashCode() {
        // Each field is XORed with its own fixed constant and the two results are added, so equal
        // tag and encoding give equal hashes.
        return (this.tag ^ 14552422) + (this.intEncoding.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
