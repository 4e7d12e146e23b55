/*
 * Presents a map's values as a collection: iteration maps each entry from entrySet to its value,
 * and size, contains and clear are passed to the map.
 */
package app.parcel;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** The values of a map, backed by its entry set. */
public final class ValuesView extends AbstractCollection {
    private final AbstractMultimapView map;

    public ValuesView(AbstractMultimapView map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = map.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                // A value held under several entries appears once for each entry.
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                // Removing through the entry iterator deletes the whole entry from the backing
                // map.
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        return map.containsValue(o);
    }

    @Override
    public void clear() {
        map.clear();
    }
}
