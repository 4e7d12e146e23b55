/*
 * Fixed-size list view over the first length slots of an Object array, extending Callback. get,
 * size and the internal accessors all describe the range from index 0 up to length. EMPTY holds a
 * zero-length array.
 */
package app.parcel;

import java.util.Objects;

public final class ImmutableObjectArray extends Callback {
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectArray(Object[] objArr, int length) {
        this.elements = objArr;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        // Copies the first length elements into objArr starting at i and returns the next free
        // index. For example, length 3 and i 5 fill slots 5 to 7 and return 8.
        System.arraycopy(this.elements, 0, objArr, i, this.length);
        return i + this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length rather than elements.length, so slots past length
        // stay out of reach. A null slot fails in requireNonNull.
        CmacUtils.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
