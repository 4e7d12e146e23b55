package j8;

/** Builds the bundle of an event and hands its bytes to the receiver. */
public final class BundleTask implements Runnable {
    private final MeasurementRunner runner;
    private final EventRecord event;
    private final String appId;
    private final v7.BytesReceiver receiver;

    public BundleTask(MeasurementRunner runner, EventRecord event, String appId, v7.BytesReceiver receiver) {
        this.runner = runner;
        this.event = event;
        this.appId = appId;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        runner.app.getUtils().sendBytes(receiver, event.toBytes(appId));
    }
}
