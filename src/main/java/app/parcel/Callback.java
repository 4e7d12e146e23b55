/*
 * Abstract read-only list. Subclasses supply size, get and the backing slice. Lookups, iteration,
 * sublists, equality and hashing are all built on size and get, and every index-based mutator
 * throws UnsupportedOperationException. fromArray creates instances and hands the shared EMPTY
 * list back for a length of 0.
 */
package app.parcel;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Read-only list whose elements sit in a backing array (the immutable list of this package;
 * ImmutableObjectArray is its array-backed form, ImmutableListBuilder builds one).
 */
public abstract class Callback extends ImmutableCollection implements List<Object>, RandomAccess {

    /** The list of the first length elements of elements, which the caller hands over. */
    public static Callback fromArray(Object[] elements, int length) {
        // For a length of 0 the elements array is ignored and the shared empty list is returned.
        return length == 0 ? ImmutableObjectArray.EMPTY : new ImmutableObjectArray(elements, length);
    }

    /** Copies the elements into dst from offset on and returns the index after the last one. */
    public abstract int copyIntoArray(Object[] dst, int offset);

    /** End of the backing slice. */
    public abstract int internalLength();

    /** Start of the backing slice. */
    public abstract int internalOffset();

    @Override
    int copyInto(Object[] dst, int offset) {
        // Links ImmutableCollection's package-level hooks to the public abstract methods that
        // subclasses implement.
        return copyIntoArray(dst, offset);
    }

    @Override
    int getFrom() {
        return internalOffset();
    }

    @Override
    int getTo() {
        return internalLength();
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public int indexOf(Object o) {
        // Scans forward with Objects.equals, so a null element can be found too.
        for (int i = 0; i < size(); i++) {
            if (Objects.equals(o, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        // Scans from the back, so for [a, b, a] lastIndexOf(a) returns 2.
        for (int i = size() - 1; i >= 0; i--) {
            if (Objects.equals(o, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public UnmodifiableListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public UnmodifiableListIterator listIterator(int index) {
        // The index may equal size, which puts the cursor after the last element; for size 3 the
        // valid values run from 0 to 3.
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size() + "]");
        }
        return new UnmodifiableListIterator() {
            // position is the index that next() will return. previous() decrements before reading,
            // so next() followed by previous() returns the same element.
            private int position = index;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(position++);
            }

            @Override
            public boolean hasPrevious() {
                return position > 0;
            }

            @Override
            public Object previous() {
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                return get(--position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }
        };
    }

    @Override
    public List<Object> subList(int fromIndex, int toIndex) {
        // For size 3, the range (1, 3) passes and gives 2 elements, while (2, 1) and (0, 4) throw.
        if (fromIndex < 0 || toIndex > size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException(fromIndex + ", " + toIndex + ", size " + size());
        }
        // The elements are copied into a new array, so the sublist is a separate snapshot rather
        // than a view, and an empty range gives EMPTY.
        Object[] slice = new Object[toIndex - fromIndex];
        for (int i = fromIndex; i < toIndex; i++) {
            slice[i - fromIndex] = get(i);
        }
        return fromArray(slice, slice.length);
    }

    /**
     * These are final so no subclass can make the list mutable.
     */
    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection<?> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any List with the same elements in the same order counts as equal, whatever its class.
        if (!(object instanceof List)) {
            return false;
        }
        List<?> other = (List<?>) object;
        if (other.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!Objects.equals(get(i), other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This uses the List.hashCode formula, so equal lists get equal hashes; the list [null]
        // hashes to 31 * 1 + 0 = 31.
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            Object e = get(i);
            hash = 31 * hash + (e == null ? 0 : e.hashCode());
        }
        return hash;
    }
}
