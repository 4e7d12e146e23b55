/*
 * Collects non-null elements into a growing array and hands them to Callback.fromArray with the
 * current size on build(). build() marks the array shared, so the next ensureCapacity call copies
 * it before any further write lands in it.
 */
package app.parcel;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public final class ImmutableListBuilder extends ImmutableCollectionBuilder {
    /**
     * True after build() has passed contents out; cleared whenever ensureCapacity makes a fresh
     * copy.
     */
    public boolean shared;
    public Object[] contents = new Object[4];
    public int size = 0;

    private final ImmutableListBuilder addItem(Object e) {
        Objects.requireNonNull(e);
        ensureCapacity(this.size + 1);
        Object[] objArr = this.contents;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = e;
        return this;
    }

    private final ImmutableCollectionBuilder addAllItems(Iterable iterable) {
        if (iterable instanceof Collection) {
            int i = this.size;
            // Capacity is grown once for the whole collection; an ImmutableCollection then writes
            // its elements in place, and its copyInto result becomes the new size.
            ensureCapacity(((Collection) iterable).size() + i);
            if (iterable instanceof ImmutableCollection) {
                this.size = ((ImmutableCollection) iterable).copyInto(this.contents, i);
                return this;
            }
        }
        // Other iterables, and collections that are not ImmutableCollection, are added one element
        // at a time, each null-checked.
        for (Object obj : iterable) {
            addItem(obj);
        }
        return this;
    }

    public final void ensureCapacity(int i) {
        Object[] objArr = this.contents;
        int length = objArr.length;
        if (length < i) {
            // Grows by half plus one, e.g. 4 becomes 7; if that is still short, uses twice the
            // highest power of two not above i - 1, e.g. needing 20 gives 16 * 2 = 32.
            int i2 = length + (length >> 1) + 1;
            if (i2 < i) {
                int highestOneBit = Integer.highestOneBit(i - 1);
                i2 = highestOneBit + highestOneBit;
            }
            // A negative value means the int arithmetic overflowed, so capacity is capped at
            // Integer.MAX_VALUE.
            if (i2 < 0) {
                i2 = Integer.MAX_VALUE;
            }
            this.contents = Arrays.copyOf(objArr, i2);
            this.shared = false;
        } else if (this.shared) {
            this.contents = (Object[]) objArr.clone();
            this.shared = false;
        }
    }

    public final ImmutableListBuilder add(Object e) {
        addItem(e);
        return this;
    }

    public final ImmutableListBuilder addAll(Iterable iterable) {
        addAllItems(iterable);
        return this;
    }

    public final Callback build() {
        this.shared = true;
        return Callback.fromArray(this.contents, this.size);
    }
}
