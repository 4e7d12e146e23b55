package app.dispatch;

import com.google.common.util.concurrent.ListenableFuture;

/** A capture session that reports its state to a callback. */
public interface a2_2 {
    /** The state callback of this session. */
    StateCallback a();

    /** Completes once the session may be opened. */
    ListenableFuture<Void> g();

    /** Told about session state changes. */
    interface StateCallback {
        /** The session was closed. */
        void m(a2_2 session);
    }
}
