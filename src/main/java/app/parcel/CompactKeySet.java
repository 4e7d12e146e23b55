/*
 * Key-set view over a CompactHashMap, built like its entry set: calls go to map.delegate() when it
 * returns a map, and otherwise to the index-based storage. Its iterator returns keys by index and
 * uses the same metadata check and the same remove stepping as the entry iterator.
 */
package app.parcel;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** Key view of a CompactHashMap; changes write through to the map. */
public final class CompactKeySet extends KeySetBase {
    private final CompactHashMap map;

    public CompactKeySet(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public boolean remove(Object o) {
        Map delegate = map.delegate();
        // removeInternal returns the ABSENT sentinel for a missing key, which keeps that case
        // apart from a key whose stored value is null.
        return delegate != null ? delegate.keySet().remove(o) : map.removeInternal(o) != CompactHashMap.ABSENT;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Iterator iterator() {
        Map delegate = map.delegate();
        if (delegate != null) {
            return delegate.keySet().iterator();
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
                Object key = CompactHashMap.keyAt(map, currentIndex);
                // Stepping one past the last index ends iteration by setting -1.
                currentIndex = currentIndex + 1 < map.size() ? currentIndex + 1 : -1;
                return key;
            }

            @Override
            public void remove() {
                if (map.metadata != expectedMetadata) {
                    throw new ConcurrentModificationException();
                }
                CmacUtils.checkState(indexToRemove >= 0, "no calls to next() since the last call to remove()");
                // Expected metadata advances by the step assumed for map.remove, so only changes
                // made outside this iterator trip the check.
                expectedMetadata += 32;
                map.remove(CompactHashMap.keyAt(map, indexToRemove));
                // A removed index that is still below size is visited again, so the key now held
                // there comes next.
                currentIndex = indexToRemove < map.size() ? indexToRemove : -1;
                indexToRemove = -1;
            }
        };
    }
}
