package z;

/** A value source that observers can watch. */
public interface h0_2<T> {
    /** Told about each new value. */
    interface a_2<T> {
        void a(T value);

        void onError(Throwable error);
    }
}
