/*
 * Multimap kept in a CompactHashMap whose per-key value collections are ArrayLists, so
 * WrappedMultimap views them as RandomAccessCollectionView.
 */
package app.parcel;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListMultimap extends WrappedMultimap {

    public ArrayListMultimap() {
        super(new CompactHashMap());
    }

    @Override
    public final Collection createCollection() {
        return new ArrayList<>(3);
    }
}
