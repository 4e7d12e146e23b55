package j$.util.function;

/** Desugared java.util.function.Consumer: an operation on one value. */
public interface Consumer<T> {
    void accept(T t);
}
