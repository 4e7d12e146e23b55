/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException, iteration
 * comes from the subclass's listIterator(), and toArray copies elements out. A subclass may expose
 * a backing array through internalArray(), getFrom() and getTo() so toArray can copy a slice
 * directly; otherwise copyInto fills the destination.
 */
package app.parcel;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public abstract class ImmutableCollection extends AbstractCollection<Object> implements Serializable {
    public static final Object[] EMPTY_ARRAY = {};

    @Override
    public final Object[] toArray() {
        // With the shared empty array as template, a size-0 collection returns that same shared
        // array, and any larger size gets a newly allocated Object[].
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        Objects.requireNonNull(objArr);
        int size = size();
        int length = objArr.length;
        // Array too small: with a backing array, the getFrom() to getTo() range is copied into an
        // array typed like the argument; otherwise a new array of the argument's component type
        // and exact size is created and filled below.
        if (length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, getFrom(), getTo(), objArr.getClass());
            }
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        } else if (length > size) {
            objArr[size] = null;
        }
        copyInto(objArr, 0);
        return objArr;
    }

    @Override
    @Deprecated
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(@CheckForNull Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Subclasses write their elements into objArr starting at index i and return the next free
     * index; ImmutableListBuilder stores that return value as its new size.
     */
    int copyInto(Object[] objArr, int i) {
        throw null;
    }

    int getFrom() {
        throw new UnsupportedOperationException();
    }

    int getTo() {
        throw new UnsupportedOperationException();
    }

    /**
     * Null means no backing array, which sends toArray to the allocate-and-copyInto path.
     */
    @CheckForNull
    Object[] internalArray() {
        return null;
    }

    public abstract UnmodifiableListIterator listIterator();

    @Override
    public Iterator iterator() {
        return listIterator();
    }
}
