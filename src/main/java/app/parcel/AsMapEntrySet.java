/*
 * Exposes a MapBackingView's backing map as a set of key-to-collection entries. Iteration goes
 * through AsMapEntryIterator, membership asks the backing map's entry set, and removal takes the
 * key out of the shared state map, clears its collection and lowers the total size by the number
 * of values removed.
 */
package app.parcel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class AsMapEntrySet extends ImprovedAbstractSet {
    public final MapBackingView multimap;

    public AsMapEntrySet(MapBackingView multimap2) {
        this.multimap = multimap2;
    }

    @Override
    public final Iterator iterator() {
        return new AsMapEntryIterator(this.multimap);
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        Collection collection = this.multimap.backingMap.entrySet();
        Objects.requireNonNull(collection);
        // Lookups that throw count as absent.
        boolean contained = false;
        try {
            contained = collection.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        return contained;
    }

    @Override
    public final boolean remove(@CheckForNull Object obj) {
        // Only an entry actually present in the backing entry set gets past this check, so an
        // argument that is not a contained entry returns false before the cast.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry<?, ?> entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        MultimapState multimapState = this.multimap.state;
        Object key = entry.getKey();
        Map map = multimapState.map;
        Objects.requireNonNull(map);
        // If the map rejects the key with ClassCastException or NullPointerException, collection
        // stays null, nothing is subtracted, and true is still returned.
        Object collection = null;
        try {
            collection = map.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }
        Collection collection2 = (Collection) collection;
        if (collection2 != null) {
            int size = collection2.size();
            collection2.clear();
            // Size is read before clear(); e.g. a key with 4 values lowers totalSize by 4.
            multimapState.totalSize -= size;
        }
        return true;
    }
}
