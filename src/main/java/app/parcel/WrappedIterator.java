/*
 * Walks the current delegate of a WrappedCollection and remembers which delegate object was in
 * place when the iterator was built. hasNext and next first call refreshDelegate and throw
 * ConcurrentModificationException once the collection holds a different delegate object. remove
 * goes straight to the delegate iterator, then lowers the owner's total size through MultimapState
 * and lets the collection drop an emptied delegate.
 */
package app.parcel;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

/** Iterator over a WrappedCollection; fails once the collection's delegate has been replaced. */
public class WrappedIterator implements Iterator {
    public final WrappedCollection collection;
    public final Iterator delegateIterator;
    public final Collection originalDelegate;

    public WrappedIterator(WrappedCollection collection) {
        this(collection, collection.delegate instanceof List
                ? ((List) collection.delegate).listIterator()
                : collection.delegate.iterator());
    }

    public WrappedIterator(WrappedCollection collection, Iterator delegateIterator) {
        this.collection = collection;
        this.originalDelegate = collection.delegate;
        this.delegateIterator = delegateIterator;
    }

    public final void validateIterator() {
        collection.refreshDelegate();
        // The check compares references, so an equal but newly created delegate still counts as
        // replaced.
        if (collection.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        validateIterator();
        return delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        validateIterator();
        return delegateIterator.next();
    }

    @Override
    public final void remove() {
        delegateIterator.remove();
        MultimapState.decrementTotalSize(collection.owner);
        collection.removeDelegateIfEmpty();
    }
}
