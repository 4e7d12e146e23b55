/*
 * Walks the backing map of a MapBackingView one key at a time, returning each key paired with the
 * result of state.wrap for its value collection. It keeps the raw collection from the latest
 * next() so that remove() can drop the key, subtract that collection's size from the shared
 * multimap total and then empty it. remove() is allowed once per next() call.
 */
package app.parcel;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class AsMapEntryIterator implements Iterator<Map.Entry<Object, Collection<Object>>>, j$.util.Iterator {
    public final Iterator<Map.Entry<Object, Collection<Object>>> backingIterator;

    /**
     * Raw value collection from the most recent next(); null before the first next() and after
     * each remove(), which is what the checkState test relies on.
     */
    @CheckForNull
    public Collection<Object> current;
    public final MapBackingView multimap;

    public AsMapEntryIterator(MapBackingView multimap2) {
        this.multimap = multimap2;
        this.backingIterator = this.multimap.backingMap.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public final Map.Entry<Object, Collection<Object>> next() {
        Map.Entry<Object, Collection<Object>> next = this.backingIterator.next();
        this.current = (Collection) next.getValue();
        MapBackingView multimap2 = this.multimap;
        Object key = next.getKey();
        // The value handed out is whatever state.wrap returns for this key and collection, and the
        // entry itself rejects setValue.
        return new ImmutableEntry(key, multimap2.state.wrap(key, (Collection) next.getValue()));
    }

    @Override
    public final void remove() {
        CmacUtils.checkState(this.current != null, "no calls to next() since the last call to remove()");
        this.backingIterator.remove();
        // The total is lowered before clear(), while current.size() still reports the count being
        // dropped; e.g. a key holding 3 values lowers the total by 3.
        MultimapState.decrementTotalSize(this.multimap.state, this.current.size());
        this.current.clear();
        this.current = null;
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        // Both overloads delegate to the library's default forEachRemaining; the java.util
        // Consumer is converted first.
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }

    @Override
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
    }
}
