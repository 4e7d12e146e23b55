package app.parcel;

import java.util.AbstractList;

/** A read-only list with one element per entry of a CompactHashMap, in entry order. */
public abstract class IndexedAbstractList extends AbstractList {
    private final CompactHashMap source;

    public IndexedAbstractList(CompactHashMap source) {
        this.source = source;
    }

    @Override
    public int size() {
        return source.size();
    }
}
