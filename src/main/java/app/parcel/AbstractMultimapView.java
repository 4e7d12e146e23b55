/*
 * Lazily builds and caches two views of this map, the entry set and the values collection. Each is
 * created on the first call and the same object is returned on later calls. The entry set also
 * needs the concrete object to be a MapBackingView.
 */
package app.parcel;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class AbstractMultimapView extends AbstractMap {
    /**
     * Null until entrySet() first runs; being transient, it is not serialized and is rebuilt after
     * deserialization.
     */
    @CheckForNull
    public transient AsMapEntrySet entrySetCache;
    /**
     * Null until values() first runs; transient like the entry-set cache, so it is rebuilt on
     * demand after deserialization.
     */
    @CheckForNull
    public transient ValuesView valuesCache;

    @Override
    public final Set entrySet() {
        AsMapEntrySet es = this.entrySetCache;
        if (es == null) {
            // Throws ClassCastException unless the subclass also implements MapBackingView.
            MapBackingView asMap = (MapBackingView) this;
            return this.entrySetCache = new AsMapEntrySet(asMap);
        }
        return es;
    }

    @Override
    public final Collection values() {
        ValuesView vs = this.valuesCache;
        if (vs != null) {
            return vs;
        }
        ValuesView valuesView = new ValuesView(this);
        this.valuesCache = valuesView;

        return valuesView;
    }
}
