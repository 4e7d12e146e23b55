package db;

/** An event published to its subscribers. */
public class a_2<T> {
    public final Class<T> a;
    public final T b;

    public a_2(Class<T> type, T payload) {
        this.a = type;
        this.b = payload;
    }
}
