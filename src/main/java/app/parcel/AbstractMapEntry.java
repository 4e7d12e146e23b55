/*
 * Base for read-only map entries whose equality, hash code and text come only from getKey and
 * getValue.
 */
package app.parcel;

import java.util.Map;
import java.util.Objects;

/** Map entry base: equality, hash code and text from getKey and getValue; setValue is unsupported. */
public abstract class AbstractMapEntry implements Map.Entry {
    @Override
    public abstract Object getKey();

    @Override
    public abstract Object getValue();

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry that = (Map.Entry) object;
        // Any Map.Entry with equal key and value matches, and a null key or value matches only
        // null.
        return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        Object k = getKey();
        Object v = getValue();
        // The hash is the key hash XOR the value hash, as Map.Entry requires; a key hash of 3 and
        // a value hash of 5 give 6.
        return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
