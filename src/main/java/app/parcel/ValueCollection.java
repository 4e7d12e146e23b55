/*
 * Live view of the values in a CompactHashMap. clear and size go straight to the map. iterator
 * uses the map's delegate Map when delegate() returns one, and otherwise a ValueIterator over the
 * map itself.
 */
package app.parcel;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class ValueCollection extends AbstractCollection
{

    public ValueCollection(CompactHashMap comparehashmap)
    {
        map = comparehashmap;
    }

    public void clear()
    {
        map.clear();
    }

    public Iterator iterator()
    {
        // The source is chosen again on every call, so each new iterator follows whichever form
        // the map has at that moment.
        Map map1 = map.delegate();
        if(map1 != null)
        {
            return map1.values().iterator();
        } else
        {
            return new ValueIterator(map);
        }
    }

    public int size()
    {
        return map.size();
    }

    public final CompactHashMap map;
}
