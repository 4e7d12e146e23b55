package app.parcel;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Static helpers shared by several merged classes: argument checks and the hash-table storage of
 * CompactHashMap, set removal, a direct executor, an optional JSON string, and the CMAC block
 * operations (doubling and padding of a 16-byte block).
 */
public final class CmacUtils {
    private static final int UNSET = 0;
    private static final int BYTE_MAX_SIZE = 1 << 8;
    private static final int BYTE_MASK = (1 << 8) - 1;
    private static final int SHORT_MAX_SIZE = 1 << 16;
    private static final int SHORT_MASK = (1 << 16) - 1;
    private static final int MAX_SIZE = 1 << 30;
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    private CmacUtils() {
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /** A table of the given power-of-two size, in the narrowest array type that holds its indices. */
    public static Object createTable(int buckets) {
        if (buckets < 2 || buckets > MAX_SIZE || Integer.highestOneBit(buckets) != buckets) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + buckets);
        }
        if (buckets <= BYTE_MAX_SIZE) {
            return new byte[buckets];
        } else if (buckets <= SHORT_MAX_SIZE) {
            return new short[buckets];
        } else {
            return new int[buckets];
        }
    }

    public static int tableGet(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & BYTE_MASK;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & SHORT_MASK;
        } else {
            return ((int[]) table)[index];
        }
    }

    public static void tableSet(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    /**
     * Unlinks the entry for key (and value, when values is not null) from its bucket chain and
     * returns its index, or -1 when there is none.
     */
    public static int removeKey(Object key, Object value, int mask, Object table, int[] entries,
            Object[] keys, Object[] values) {
        int hash = Hashing.smearedHash(key);
        int tableIndex = hash & mask;
        int next = tableGet(table, tableIndex);
        if (next == UNSET) {
            return -1;
        }
        int hashPrefix = hash & ~mask;
        int lastEntryIndex = -1;
        do {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            if ((entry & ~mask) == hashPrefix && Objects.equals(key, keys[entryIndex])
                    && (values == null || Objects.equals(value, values[entryIndex]))) {
                int newNext = entry & mask;
                if (lastEntryIndex == -1) {
                    tableSet(table, tableIndex, newNext);
                } else {
                    entries[lastEntryIndex] = (entries[lastEntryIndex] & ~mask) | (newNext & mask);
                }
                return entryIndex;
            }
            lastEntryIndex = entryIndex;
            next = entry & mask;
        } while (next != UNSET);
        return -1;
    }

    /** Removes from set every element of collection; true when the set changed. */
    public static boolean removeAllImpl(Set<?> set, Collection<?> collection) {
        Objects.requireNonNull(collection);
        boolean changed = false;
        if (collection instanceof Set && collection.size() > set.size()) {
            for (Iterator<?> it = set.iterator(); it.hasNext(); ) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
        } else {
            for (Object element : collection) {
                changed |= set.remove(element);
            }
        }
        return changed;
    }

    /** An executor that runs each task at once on the calling thread. */
    public static Executor executor() {
        return DIRECT_EXECUTOR;
    }

    /** The string stored under name, or fallback when json is null or holds no value there. */
    public static String stringOrDefault(JSONObject json, String name, String fallback) {
        if (json == null || json.isNull(name)) {
            return fallback;
        }
        return json.optString(name, fallback);
    }

    /** Doubles a 16-byte block in GF(2^128) (shift left one bit, reduce with 0x87). */
    public static byte[] doubleBlock(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            result[i] = (byte) (0xFE & (block[i] << 1));
            if (i < 15) {
                result[i] |= (byte) (0x01 & (block[i + 1] >> 7));
            }
        }
        result[15] ^= (byte) (0x87 & (block[0] >> 7));
        return result;
    }

    /** Pads a partial block to 16 bytes: a 0x80 byte, then zeros. */
    public static byte[] pad(byte[] partial) {
        if (partial.length >= 16) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        byte[] result = Arrays.copyOf(partial, 16);
        result[partial.length] = (byte) 0x80;
        return result;
    }
}
