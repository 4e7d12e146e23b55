/*
 * Holds a fixed key and value as a map entry; setValue always throws
 * UnsupportedOperationException, so the pair cannot change after construction. AsMapEntryIterator
 * returns these for each key.
 */
package app.parcel;

import java.io.Serializable;

public final class ImmutableEntry extends AbstractMapEntry implements Serializable {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object k, Object v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object v) {
        throw new UnsupportedOperationException();
    }
}
