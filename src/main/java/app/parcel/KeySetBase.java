/*
 * Abstract Set base class. Its retainAll rejects a null collection before deferring to
 * AbstractSet, and its removeAll delegates to CmacUtils.removeAllImpl with this set.
 */
package app.parcel;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Objects;

public abstract class KeySetBase extends AbstractSet
{
    public KeySetBase()
    {
    }

    public boolean retainAll(Collection collection)
    {
        Objects.requireNonNull(collection);
        return super.retainAll(collection);
    }

    public boolean removeAll(Collection collection)
    {
        return CmacUtils.removeAllImpl(this, collection);
    }
}
