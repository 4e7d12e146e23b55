/*
 * Adapts an iterator of Map.Entry objects into one that yields each entry's value, passing hasNext
 * and remove straight to the wrapped iterator. Both forEachRemaining overloads run through
 * j$.util.Iterator$_CC's default. The java.util.function consumer is converted first with
 * Consumer$VivifiedWrapper.
 */
package app.parcel;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class MapEntryValueIterator implements Iterator, j$.util.Iterator {
    public final Iterator delegate;

    public MapEntryValueIterator(Iterator it) {
        Objects.requireNonNull(it);
        this.delegate = it;
    }

    @Override
    public final void forEachRemaining(Consumer consumer) { Iterator$_CC.$default$forEachRemaining(this, consumer); }

    @Override
    public final boolean hasNext() { return this.delegate.hasNext(); }

    /**
     * The cast requires the wrapped iterator to yield Map.Entry objects.
     */
    @Override
    public final Object next() { return ((Map.Entry) this.delegate.next()).getValue(); }

    @Override
    public final void remove() { this.delegate.remove(); }

    @Override
    public final void forEachRemaining(java.util.function.Consumer consumer) { Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer)); }
}
