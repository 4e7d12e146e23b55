/*
 * Lookup table filled once from an array read as key, value, key, value.
 */
package app.parcel;

import java.util.HashMap;
import java.util.Map;

/** Fixed map built from alternating keys and values. */
public final class ModuleNameMap {
    private final Map<Object, Object> entries = new HashMap<>();

    public ModuleNameMap(Object[] keysAndValues) {
        // For a length-5 array, pairs (0,1) and (2,3) are stored and element 4 is ignored; a
        // repeated key keeps its later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            entries.put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    public Object get(Object key) {
        return entries.get(key);
    }
}
