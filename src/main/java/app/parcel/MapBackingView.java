/*
 * Map view of a multimap. Each key of backingMap maps to its value collection, which get hands
 * back through state.wrap. remove and clear change both backingMap and the total size kept in
 * state.
 */
package app.parcel;

import java.util.Collection;
import java.util.Map;

/** The multimap seen as a map from key to its (live) collection of values. */
public class MapBackingView extends AbstractMultimapView {
    public final MultimapState state;
    public final Map backingMap;

    public MapBackingView(MultimapState state, Map backingMap) {
        this.state = state;
        this.backingMap = backingMap;
    }

    @Override
    public boolean containsKey(Object key) {
        // A backing map that rejects the key's type or a null key throws; both cases are reported
        // as not present.
        try {
            return backingMap.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public Object get(Object key) {
        Collection collection;
        try {
            collection = (Collection) backingMap.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
        // A key with no collection gives null rather than an empty wrapper.
        return collection == null ? null : state.wrap(key, collection);
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    /** Removes the key and returns a copy of its values; the multimap's total shrinks accordingly. */
    @Override
    public Object remove(Object key) {
        Collection collection = (Collection) backingMap.remove(key);
        if (collection == null) {
            return null;
        }
        // The values are copied into a new collection first. The total is then reduced by the old
        // size before the clear, because after the clear the size would be 0 and the total would
        // not change.
        Collection output = state.createCollection();
        output.addAll(collection);
        MultimapState.decrementTotalSize(state, collection.size());
        collection.clear();
        return output;
    }

    @Override
    public void clear() {
        for (Object value : backingMap.values()) {
            ((Collection) value).clear();
        }
        backingMap.clear();
        // Every collection was emptied above, so the total can be reset to 0 directly.
        state.totalSize = 0;
    }
}
