package app.parcel;

import java.util.List;
import java.util.RandomAccess;

/** CollectionView over a list with fast indexed access. */
public final class RandomAccessCollectionView extends CollectionView implements RandomAccess {
    public RandomAccessCollectionView(MultimapState owner, Object key, List delegate, WrappedCollection ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
