/*
 * Extends MultimapApi with a toList method returning a List for a given key.
 */
package app.parcel;

import java.util.List;

public interface ValueListProvider extends MultimapApi {
    public List toList(final Object key);
}
