package app.dispatch;

import java.util.List;

/** A camera that takes capture requests; A is released once a batch has been handed over. */
public abstract class y_2 {
    public Releasable A;

    /** Submits the capture requests. */
    public abstract void E(List requests);

    /** Something to release after use. */
    public interface Releasable {
        void j();
    }
}
