package app.parcel;

import app.parcel.n0_2;

public final class IndexedListAdapter extends IndexedAbstractList {
    public final n0_2 map;

    public IndexedListAdapter(n0_2 compactMap) {
        super(compactMap);
        this.map = compactMap;
    }

    /**
     * Returns n0_2.a's result for index i directly. IndexedIteratorAdapter instead wraps each
     * index in an entry object.
     */
    @Override
    public final Object get(int i) {
        return n0_2.a(this.map, i);
    }
}
