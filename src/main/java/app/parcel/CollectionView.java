/*
 * A List view of the values stored under one multimap key. Reads call refreshDelegate first so
 * they see the current backing list. Writes that change the size update the owner's total through
 * MultimapState. The list is registered with putDelegate when it goes from empty to non-empty, and
 * it is dropped through removeDelegateIfEmpty when a removal leaves it empty. All sublists share
 * the root view as their ancestor.
 */
package app.parcel;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/** A key's values as a live List: changes go to the backing list and keep the multimap in step. */
public class CollectionView extends WrappedCollection implements List {
    public CollectionView(MultimapState owner, Object key, List delegate, WrappedCollection ancestor) {
        super(owner, key, delegate, ancestor);
    }

    private List list() {
        return (List) delegate;
    }

    @Override
    public boolean addAll(int index, Collection c) {
        // An empty argument returns false at once, so neither the total nor the registration is
        // touched.
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = list().addAll(index, c);
        if (changed) {
            // The total grows by the actual size change, so an old size of 2 that becomes 5 adds
            // 3.
            MultimapState.adjustTotalSize(owner, delegate.size() - oldSize);
            // The first values stored for the key register this list with the owner.
            if (oldSize == 0) {
                putDelegate();
            }
        }
        return changed;
    }

    @Override
    public Object get(int index) {
        refreshDelegate();
        return list().get(index);
    }

    @Override
    public Object set(int index, Object element) {
        refreshDelegate();
        return list().set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        refreshDelegate();
        // Emptiness has to be checked before the insert, because afterwards the list is never
        // empty.
        boolean wasEmpty = delegate.isEmpty();
        list().add(index, element);
        MultimapState.incrementTotalSize(owner);
        if (wasEmpty) {
            putDelegate();
        }
    }

    @Override
    public Object remove(int index) {
        refreshDelegate();
        Object value = list().remove(index);
        // A bad index throws in remove before this line runs, so the total only drops after a
        // removal that succeeded.
        MultimapState.decrementTotalSize(owner);
        removeDelegateIfEmpty();
        return value;
    }

    @Override
    public int indexOf(Object o) {
        refreshDelegate();
        return list().indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        refreshDelegate();
        return list().lastIndexOf(o);
    }

    @Override
    public ListIterator listIterator() {
        refreshDelegate();
        return new WrappedListIterator(this);
    }

    @Override
    public ListIterator listIterator(int index) {
        refreshDelegate();
        return new WrappedListIterator(this, index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List sub = list().subList(fromIndex, toIndex);
        // Nested sublists point straight at the root view instead of at each other.
        WrappedCollection root = ancestor == null ? this : ancestor;
        // The view type follows the backing sublist, so a RandomAccess backing list keeps the
        // RandomAccess marker.
        return sub instanceof java.util.RandomAccess
                ? new RandomAccessCollectionView(owner, key, sub, root)
                : new CollectionView(owner, key, sub, root);
    }
}
