/*
 * Indexed list over a CompactHashMap whose get(i) returns a new IndexedMapEntry for slot i rather
 * than a stored element.
 */
package app.parcel;

import app.parcel.CompactHashMap;

public final class IndexedIteratorAdapter extends IndexedAbstractList {
    public final CompactHashMap map;

    public IndexedIteratorAdapter(CompactHashMap compactMap) {
        super(compactMap);
        this.map = compactMap;
    }

    @Override
    public final Object get(int i) {
        return new IndexedMapEntry(this.map, i);
    }
}
