package v7;

/** Receives the bytes of a measurement bundle. */
public interface BytesReceiver {
    void onBytes(byte[] data);
}
