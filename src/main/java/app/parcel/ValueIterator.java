/*
 * Iterates a CompactHashMap's values by slot index from 0 to size minus 1. It fails fast by
 * comparing its saved copy of the map's metadata before each call to next and remove.
 */
package app.parcel;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the values of a CompactHashMap in entry order. Entries are kept dense, so removing the
 * current entry moves the last one into its slot, which is visited next.
 */
public final class ValueIterator implements Iterator {
    private final CompactHashMap map;
    private int expectedMetadata;
    private int currentIndex;
    private int indexToRemove = -1;

    public ValueIterator(CompactHashMap map) {
        this.map = map;
        this.expectedMetadata = map.metadata;
        this.currentIndex = map.isEmpty() ? -1 : 0;
    }

    @Override
    public boolean hasNext() {
        return currentIndex >= 0;
    }

    @Override
    public Object next() {
        if (map.metadata != expectedMetadata) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        indexToRemove = currentIndex;
        Object value = CompactHashMap.valueAt(map, currentIndex);
        // Moves to the next slot, or to -1 after the last one; with size 3, index 2 gives -1.
        currentIndex = currentIndex + 1 < map.size() ? currentIndex + 1 : -1;
        return value;
    }

    @Override
    public void remove() {
        if (map.metadata != expectedMetadata) {
            throw new ConcurrentModificationException();
        }
        CmacUtils.checkState(indexToRemove >= 0, "no calls to next() since the last call to remove()");
        // This matches the change that map.remove makes to metadata, so the iterator's own removal
        // does not trip the check in next.
        expectedMetadata += 32;
        map.remove(CompactHashMap.keyAt(map, indexToRemove));
        // After a removal the slot holds the moved last entry, so it is visited again. Removing
        // slot 2 of 3 leaves size 2, which ends the walk.
        currentIndex = indexToRemove < map.size() ? indexToRemove : -1;
        indexToRemove = -1;
    }
}
