/*
 * Presents the values stored under one key of a MultimapState as a live Collection. Each mutating
 * call changes the delegate and then adjusts the owner's total size by the number of elements
 * gained or lost. A delegate that gains its first element is put back into owner.map, and the key
 * is removed once the root view's delegate is empty. Nested views keep an ancestor and forward map
 * updates and refreshes to the root view, which is the only one that writes to owner.map.
 */
package app.parcel;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public class WrappedCollection extends AbstractCollection {
    public final MultimapState owner;
    public final Object key;
    /**
     * Only a root view replaces this, in refreshDelegate, when it is empty and owner.map holds a
     * collection for key.
     */
    public Collection delegate; // mutable
    /**
     * Null for a root view; otherwise the view that map updates and refreshes are forwarded to.
     */
    @CheckForNull
    public final WrappedCollection ancestor;
    /**
     * The ancestor's delegate as it was at construction; a later switch by the ancestor makes
     * refreshDelegate throw ConcurrentModificationException.
     */
    @CheckForNull
    public final Collection ancestorDelegate;

    @Override
    public final boolean add(Object value) {
        // Refreshing first makes the emptiness check below look at the collection that owner.map
        // currently holds.
        this.refreshDelegate();
        boolean wasEmpty = this.delegate.isEmpty();
        boolean success = this.delegate.add(value);
        if (success) {
            MultimapState.incrementTotalSize(this.owner);
            // Only the first element puts the delegate into owner.map, because clear and remove
            // take an emptied collection out of it. Example: adding "x" to an empty view raises
            // the total by 1 and stores the delegate under key.
            if (wasEmpty) {
                this.putDelegate();
                return true;
            }
        }
        return success;
    }

 @Override
    public final boolean addAll(Collection c) {
        // An empty argument returns false at once, leaving the delegate and the owner's count
        // untouched.
        if (c.isEmpty()) {
            return false;
        }
        // size() refreshes the delegate, so oldSize and the addAll below refer to the same
        // collection.
        int oldSize = this.size();
        boolean changed = this.delegate.addAll(c);
        if (changed) {
            int newSize = this.delegate.size();
            // Example: a list delegate [a] given [b, c] grows to size 3, so the total rises by 3 -
            // 1 = 2.
            MultimapState.adjustTotalSize(this.owner, newSize - oldSize);
            // An oldSize of 0 means the delegate may be absent from owner.map, so it is put back.
            if (oldSize == 0) {
                this.putDelegate();
                return true;
            }
        }

        return changed;
    }

    final void putDelegate() {
        // Nested views pass the call up, so the root's own delegate, not a nested one, is what
        // gets stored under key.
        if (ancestor != null) {
            ancestor.putDelegate();
        } else {
            this.owner.map.put(key, this.delegate);
        }
    }

    final void removeDelegateIfEmpty() {
        // Forwarded to the root, which removes key only when its whole delegate is empty, so
        // emptying a nested view keeps the key while the root still has elements.
        if (this.ancestor != null) {
            this.ancestor.removeDelegateIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.owner.map.remove(this.key);
        }
    }

    @Override
    public final void clear() {
        // size() refreshes the delegate before it is cleared; an already empty view returns
        // without touching the count or the map.
        int removed = this.size();
        if (removed == 0) {
            return;
        }
        this.delegate.clear();
        // The total drops by exactly the number of elements that were cleared.
        MultimapState.reduceTotalSize(this.owner, removed);
        this.removeDelegateIfEmpty();
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        this.refreshDelegate();
        return this.delegate.contains(o);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        this.refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
        // Identity is checked before any refresh; otherwise equality and hashCode follow the
        // delegate's own rules.
        if (object == this) {
            return true;
        }
        this.refreshDelegate();
        return this.delegate.equals(object);
    }

    @Override
    public final int hashCode() {
        this.refreshDelegate();
        return this.delegate.hashCode();
    }

 @Override
    public final Iterator iterator() {
        this.refreshDelegate();
        return new WrappedIterator(this);
    }

    @Override
    public final boolean remove(@CheckForNull Object element) {
        this.refreshDelegate();
        // Only a successful removal lowers the total by one and may drop the key, and a missing
        // element changes nothing.
        boolean removed = this.delegate.remove(element);
        if (removed) {
            MultimapState.decrementTotalSize(this.owner);
            this.removeDelegateIfEmpty();
        }
        return (boolean) removed;
    }

    @Override
    public final boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        // The refresh inside size() replaces an explicit refreshDelegate call here.
        int oldSize = this.size();
        boolean changed = this.delegate.removeAll(c);
        if (changed) {
            int newSize = this.delegate.size();
            // The difference is negative here; removing two of five elements passes -2.
            MultimapState.adjustTotalSize(this.owner, newSize - oldSize);
            this.removeDelegateIfEmpty();
        }
        return (boolean) changed;
    }

    @Override
    public final boolean retainAll(Collection c) {
        // Null is rejected up front, but an empty collection is accepted and clears the view,
        // removing the key when the root becomes empty.
        Objects.requireNonNull(c);
        int oldSize = this.size();
        boolean changed = this.delegate.retainAll(c);
        if (changed) {
            int newSize = this.delegate.size();
            MultimapState.adjustTotalSize(this.owner, newSize - oldSize);
            this.removeDelegateIfEmpty();

        }

        return changed;
    }

    @Override
    public final int size() {
        this.refreshDelegate();
        return this.delegate.size();
    }

    @Override
    public final String toString() {
        this.refreshDelegate();
        return this.delegate.toString();
    }

    final void refreshDelegate() {
        // A nested view refreshes the whole ancestor chain, then throws
        // ConcurrentModificationException if the ancestor's delegate is no longer the one captured
        // at construction.
        if (ancestor != null) {
            this.ancestor.refreshDelegate();
            if (this.ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
            return;
        }
        // A root view replaces only an empty delegate, taking whatever owner.map now holds for
        // key; a non-empty delegate is kept as is.
        if (this.delegate.isEmpty()) {
            Collection collection = (Collection) this.owner.map.get(this.key);
            if (collection != null) {
                this.delegate = collection;
                return;
            }
        }
    }

    public WrappedCollection(final MultimapState keyMapping, Object key2, Collection coll, @CheckForNull WrappedCollection ancestorEntry0) {
        super();
        this.owner = keyMapping;
        this.key = key2;
        this.delegate = coll;
        this.ancestor = ancestorEntry0;
        // Captured once at construction, so refreshDelegate can detect that the ancestor has since
        // switched collections.
        ancestorDelegate = ancestorEntry0 == null ? null : ancestorEntry0.delegate;

    }
}
