package app.parcel;

import app.parcel.n0_2;

public final class IndexedIteratorAdapter extends IndexedAbstractList {
    public final n0_2 map;

    public IndexedIteratorAdapter(n0_2 compactMap) {
        super(compactMap);
        this.map = compactMap;
    }

    /**
     * Each call builds a new IndexedMapEntry, so calling get(i) twice returns two distinct
     * objects.
     */
    @Override
    public final Object get(int i) {
        return new IndexedMapEntry(this.map, i);
    }
}
