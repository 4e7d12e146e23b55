/*
 * Declares the multimap operations callers use: a check for one key–value pair, a map view and the
 * key set.
 */
package app.parcel;

import java.util.Map;
import java.util.Set;

public interface MultimapApi {
    boolean containsEntry(Object key, Object value);

    Map asMap();

    Set keySet();
}
