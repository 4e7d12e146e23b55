package app.parcel;

import app.parcel.CompactHashMap;

public final class IndexedListAdapter extends IndexedAbstractList {
    public final CompactHashMap map;

    public IndexedListAdapter(CompactHashMap compactMap) {
        super(compactMap);
        this.map = compactMap;
    }

    /**
     * Returns the key at index i (CompactHashMap.keyAt) for index i directly. IndexedIteratorAdapter instead wraps each
     * index in an entry object.
     */
    @Override
    public final Object get(int i) {
        return CompactHashMap.keyAt(this.map, i);
    }
}
