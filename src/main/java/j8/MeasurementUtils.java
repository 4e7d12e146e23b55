package j8;

/** Measurement helpers bound to the app. */
public final class MeasurementUtils {
    public final MeasurementApp app;

    MeasurementUtils(MeasurementApp app) {
        this.app = app;
    }

    public void sendBytes(v7.BytesReceiver receiver, byte[] data) {
        receiver.onBytes(data);
    }
}
