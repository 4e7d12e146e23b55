package j$.util;

import j$.util.function.Consumer;

/** Desugared java.util.Iterator with forEachRemaining over a desugared Consumer. */
public interface Iterator<E> {
    boolean hasNext();

    E next();

    void forEachRemaining(Consumer<? super E> action);
}
