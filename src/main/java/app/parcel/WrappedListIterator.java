/*
 * Extends WrappedIterator with ListIterator operations over a CollectionView whose delegate is a
 * List. Each call validates the iterator before forwarding to the wrapped ListIterator. add also
 * raises the owner's total size and puts the view's delegate back into the map when the view was
 * empty.
 */
package app.parcel;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends WrappedIterator implements ListIterator {
    public final CollectionView owner;

    @Override
    public final void add(Object o) {
        // Emptiness is read before the insert, because afterwards the view is no longer empty and
        // putDelegate would be skipped.
        boolean tmp = owner.isEmpty();
        validateIterator();
        ((ListIterator)delegateIterator).add(o);
        // One insert always adds exactly one element, so the total rises by one.
        MultimapState.incrementTotalSize(owner.owner);
        if (tmp) {
            this.owner.putDelegate();
            return;
        }

    }

    @Override
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator)delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator)delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        validateIterator();
        return ((ListIterator)delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator)delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object element) {
        // set replaces an element without changing the count, so neither the total size nor the
        // map is touched.
        validateIterator();
        ((ListIterator)delegateIterator).set(element);
    }

    public WrappedListIterator(CollectionView collectionView) {
        super(collectionView);
        this.owner = collectionView;
    }

    public WrappedListIterator(CollectionView collectionView, int n) {
        // The list iterator starts at index n, so the first next() returns element n. A delegate
        // that is not a List throws ClassCastException, and an n outside 0 to size throws
        // IndexOutOfBoundsException.
        super(collectionView, ((List)collectionView.delegate).listIterator(n));
        this.owner = collectionView;
    }
}
