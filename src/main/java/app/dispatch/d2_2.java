package app.dispatch;

/** A capture session that finishes closing itself. */
public interface d2_2 {
    void q(d2_2 session);
}
