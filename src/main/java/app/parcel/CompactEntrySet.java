/*
 * Entry-set view over a CompactHashMap. Each call forwards to the map's delegate map when
 * map.delegate() returns one, and otherwise works on the map's own index-based storage. The
 * iterator walks indices 0 to size()-1 and hands out IndexedMapEntry objects tied to an index. On
 * each next and remove it compares its saved copy of map.metadata with the map's current value to
 * detect changes made outside it.
 */
package app.parcel;

import java.util.AbstractSet;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/** Entry view of a CompactHashMap; changes write through to the map. */
public final class CompactEntrySet extends AbstractSet {
    private final CompactHashMap map;

    public CompactEntrySet(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        int index = map.indexOf(entry.getKey());
        // indexOf returns -1 for a missing key, and Objects.equals lets a stored null value match
        // an entry whose value is null.
        return index != -1 && Objects.equals(CompactHashMap.valueAt(map, index), entry.getValue());
    }

    @Override
    public boolean remove(Object o) {
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }
        // Removal needs both key and value to match, so an entry with the right key but another
        // value leaves the map unchanged.
        if (!contains(o)) {
            return false;
        }
        map.remove(((Map.Entry) o).getKey());
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Iterator iterator() {
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.entrySet().iterator();
        }
        return new Iterator() {
            private int expectedMetadata = map.metadata;
            private int currentIndex = map.isEmpty() ? -1 : 0;
            private int indexToRemove = -1;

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
                Object entry = new IndexedMapEntry(map, currentIndex);
                // With size 3, index 2 gives 3 < 3 false, so currentIndex becomes -1 and hasNext
                // turns false.
                currentIndex = currentIndex + 1 < map.size() ? currentIndex + 1 : -1;
                return entry;
            }

            @Override
            public void remove() {
                if (map.metadata != expectedMetadata) {
                    throw new ConcurrentModificationException();
                }
                CmacUtils.checkState(indexToRemove >= 0, "no calls to next() since the last call to remove()");
                // Moves the expected count by the step the iterator expects map.remove to add to
                // metadata, so this iterator's own removal does not make its next call throw.
                expectedMetadata += 32;
                map.remove(CompactHashMap.keyAt(map, indexToRemove));
                // Stays on the removed index so the entry now held there comes next; with size 3,
                // removing index 2 drops size to 2, and since 2 < 2 is false, iteration ends.
                currentIndex = indexToRemove < map.size() ? indexToRemove : -1;
                indexToRemove = -1;
            }
        };
    }
}
