package d6;

/** The backend's answer to a log request: how long to wait before the next one. */
public final class h_2 {
    public final long a;

    public h_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
