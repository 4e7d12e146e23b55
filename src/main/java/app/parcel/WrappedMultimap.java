/*
 * Multimap base over a map from each key to a List, handing out per-key List views. toList fetches
 * the key's stored list, or a fresh one from createCollection. wrap then picks the view class by
 * whether the list supports fast index access.
 */
package app.parcel;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public class WrappedMultimap extends MultimapState implements ValueListProvider {

    @Override
    public final Collection wrap(Object key, Collection collection) {
        // Throws ClassCastException for a collection that is not a List. An ArrayList implements
        // RandomAccess, so it gets a RandomAccessCollectionView.
        List list = (List) collection;
        return list instanceof RandomAccess ?
                new RandomAccessCollectionView(this, key, list, null)
                : new CollectionView(this, key, list, null);
    }

    @Override
    public final List toList(Object key) {
        Collection collection = (Collection) this.map.get(key);
        // For a key with no entry, toList itself only wraps the new collection and does not put it
        // into the map.
        if (collection == null) {
            collection = createCollection();
        }
        return (List) wrap(key, collection);
    }

    public WrappedMultimap(Map map) {
        super(map);
    }
}
