package app.parcel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Multimap kept as a map from each key to a non-empty collection of its values; totalSize counts
 * all values. Subclasses pick the collection type (createCollection) and its view (wrap).
 */
public abstract class MultimapState implements MultimapApi {
    public final Map map;
    public int totalSize;

    public MultimapState(Map map) {
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.map = map;
    }

    /** A new, empty collection for one key's values; a list unless a subclass picks another type. */
    public Collection createCollection() {
        return new ArrayList();
    }

    /** A view of one key's values that keeps the multimap in step when it changes. */
    public abstract Collection wrap(Object key, Collection collection);

    public static void incrementTotalSize(MultimapState multimap) {
        multimap.totalSize++;
    }

    public static void decrementTotalSize(MultimapState multimap) {
        multimap.totalSize--;
    }

    public static void decrementTotalSize(MultimapState multimap, int count) {
        multimap.totalSize -= count;
    }

    public static void adjustTotalSize(MultimapState multimap, int delta) {
        multimap.totalSize += delta;
    }

    public static void reduceTotalSize(MultimapState multimap, int count) {
        multimap.totalSize -= count;
    }

    @Override
    public boolean containsEntry(Object key, Object value) {
        Collection collection = (Collection) map.get(key);
        return collection != null && collection.contains(value);
    }

    @Override
    public Map asMap() {
        return new MapBackingView(this, map);
    }

    @Override
    public Set keySet() {
        return asMap().keySet();
    }

    public int size() {
        return totalSize;
    }

    @Override
    public String toString() {
        return Objects.toString(map);
    }
}
