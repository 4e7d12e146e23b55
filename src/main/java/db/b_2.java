package db;

/** Handles published events. */
public interface b_2<T> {
    void a(a_2<T> event);
}
