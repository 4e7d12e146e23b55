package c0;

/** Receives the outcome of a future. */
public interface c_2<V> {
    void onSuccess(V result);

    void onFailure(Throwable error);
}
