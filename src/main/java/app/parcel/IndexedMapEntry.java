package app.parcel;

/** The entry at one index of a CompactHashMap; setValue writes through to the map. */
public final class IndexedMapEntry extends AbstractMapEntry {
    private final CompactHashMap map;
    private final int index;

    public IndexedMapEntry(CompactHashMap map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return CompactHashMap.keyAt(map, index);
    }

    @Override
    public Object getValue() {
        return CompactHashMap.valueAt(map, index);
    }

    @Override
    public Object setValue(Object value) {
        Object old = CompactHashMap.valueAt(map, index);
        map.values[index] = value;
        return old;
    }
}
