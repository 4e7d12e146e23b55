/*
 * Implements a Map that keeps entries in parallel hashes, keys and values arrays at indices 0 to
 * count-1, plus a power-of-two bucket table of 1-based entry indices in which 0 means empty. Each
 * hashes slot packs the hash bits above hashMask with the next entry's 1-based index, so entries
 * chain without node objects. put allocates lazily from the expected size held in metadata, and
 * removal moves the last entry into the gap. When put adds a key to a chain of nine or more
 * entries, all entries move to a LinkedHashMap that get, put, remove, containsKey, containsValue,
 * size and clear then forward to.
 */
package app.parcel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class CompactHashMap extends AbstractMap implements Serializable {
  // Hash table of 1-based entry indices, or a Map delegate after too many collisions.
  @CheckForNull public transient Object table;
  /**
   * Per entry: hash bits above hashMask in the high part, and the next entry's 1-based index in
   * the masked low part, with 0 ending the chain.
   */
  @CheckForNull public transient int[] hashes;
  @CheckForNull public transient Object[] keys;
  @CheckForNull public transient Object[] values;
  /**
   * Entries fill indices 0 to count-1 with no gaps, because removal moves the last entry into the
   * freed slot.
   */
  public transient int count;
  // Low 5 bits: log2 of the table size; the remaining bits count modifications.
  public transient int metadata;
  @CheckForNull public transient CompactKeySet keySetView;
  @CheckForNull public transient ValueCollection valuesView;
  @CheckForNull public transient CompactEntrySet entrySetView;

  /**
   * Sentinel for "no mapping" from removeInternal, distinct from a stored null value.
   */
  public static final Object ABSENT = new Object();

  /**
   * Until the first put, metadata holds the expected entry count, here 12, rather than size bits;
   * put reads it to size the arrays.
   */
  public CompactHashMap() {
    this.metadata =
          Math.min(Math.max(12, 1), 1073741823);
  }

  /**
   * Writes the entry count, then alternating keys and values, in the delegate's iteration order or
   * in array index order.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
    out.writeInt(size());
    Map delegate = delegate();
    if (delegate != null) {
      for (Object o : delegate.entrySet()) {
        Map.Entry e = (Map.Entry) o;
        out.writeObject(e.getKey());
        out.writeObject(e.getValue());
      }
      return;
    }
    for (int i = 0; i < this.count; i++) {
      out.writeObject(keyAt(this, i));
      out.writeObject(valueAt(this, i));
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    int n = in.readInt();
    // Stores n, at least 1, as the expected size, so the first put allocates arrays of length n; n
    // = 5 gives a table of 8 buckets.
    this.metadata = Math.min(Math.max(n, 1), 1073741823);
    for (int i = 0; i < n; i++) {
      Object key = in.readObject();
      put(key, in.readObject());
    }
  }

  public static Object keyAt(CompactHashMap compactHashMap, int i) {
    Object[] objArr = compactHashMap.keys;
    Objects.requireNonNull(objArr);
    return objArr[i];
  }

  public static Object valueAt(CompactHashMap compactHashMap, int i) {
    Object[] objArr = compactHashMap.values;
    Objects.requireNonNull(objArr);
    return objArr[i];
  }

  @CheckForNull
  public final Map delegate() {
    Object obj = this.table;
    if (obj instanceof Map) {
      return (Map) obj;
    }
    return null;
  }

  @Override
  public void clear() {
    if (isUninitialized()) {
      return;
    }
    incrementModCount();
    Map delegate = delegate();
    if (delegate != null) {
      // Keeps the old size, at least 3, as the expected size for the next allocation, and drops
      // the delegate so put rebuilds arrays.
      this.metadata = Math.min(Math.max(size(), 3), 1073741823);
      delegate.clear();
      this.table = null;
      this.count = 0;
      return;
    }
    Object[] objArr = this.keys;
    Objects.requireNonNull(objArr);
    // Array mode keeps the allocated arrays and table size; only used slots and every bucket are
    // zeroed.
    Arrays.fill(objArr, 0, this.count, (Object) null);
    Object[] objArr2 = this.values;
    Objects.requireNonNull(objArr2);
    Arrays.fill(objArr2, 0, this.count, (Object) null);
    Object obj = this.table;
    Objects.requireNonNull(obj);
    if (obj instanceof byte[]) {
      Arrays.fill((byte[]) obj, (byte) 0);
    } else if (obj instanceof short[]) {
      Arrays.fill((short[]) obj, (short) 0);
    } else {
      Arrays.fill((int[]) obj, 0);
    }
    int[] iArr = this.hashes;
    Objects.requireNonNull(iArr);
    Arrays.fill(iArr, 0, this.count, 0);
    this.count = 0;
  }

  @Override
  public boolean containsKey(@CheckForNull Object obj) {
    Map delegate = delegate();
    return delegate != null ? delegate.containsKey(obj) : indexOf(obj) != -1;
  }

  @Override
  public boolean containsValue(@CheckForNull Object obj) {
    Map delegate = delegate();
    if (delegate != null) {
      return delegate.containsValue(obj);
    }
    for (int i = 0; i < this.count; i++) {
      Object[] objArr = this.values;
      Objects.requireNonNull(objArr);
      if (Equality.areEqual(obj, objArr[i])) {
        return true;
      }
    }
    return false;
  }

  // Moves the last entry into the freed slot and relinks its bucket chain.
  public final void removeEntry(int i, int i2) {
    // i is the removed index and i2 the hashMask; this runs before count drops, so size() - 1
    // below is the last index.
    Object obj = this.table;
    Objects.requireNonNull(obj);
    int[] iArr = this.hashes;
    Objects.requireNonNull(iArr);
    Object[] objArr = this.keys;
    Objects.requireNonNull(objArr);
    Object[] objArr2 = this.values;
    Objects.requireNonNull(objArr2);
    int size = size() - 1;
    if (i < size) {
      Object obj2 = objArr[size];
      objArr[i] = obj2;
      objArr2[i] = objArr2[size];
      objArr[size] = null;
      objArr2[size] = null;
      iArr[i] = iArr[size];
      iArr[size] = 0;
      // Repoints whatever held the moved entry's old 1-based index, its bucket head or a
      // predecessor's next bits, to i + 1. Example: with five entries, removing index 1 moves
      // index 4 there, so the reference 5 becomes 2.
      int a = Hashing.smearedHash(obj2) & i2;
      int s = CmacUtils.tableGet(obj, a);
      int i3 = size + 1;
      if (s == i3) {
        CmacUtils.tableSet(obj, a, i + 1);
        return;
      }
      while (true) {
        int i4 = s - 1;
        int i5 = iArr[i4];
        int i6 = i5 & i2;
        if (i6 == i3) {
          iArr[i4] = (i5 & (~i2)) | (i + 1 & i2);
          return;
        }
        s = i6;
      }
    } else {
      objArr[i] = null;
      objArr2[i] = null;
      iArr[i] = 0;
    }
  }

  @Override
  @CheckForNull
  public Object get(@CheckForNull Object obj) {
    Map delegate = delegate();
    if (delegate != null) {
      return delegate.get(obj);
    }
    int indexOf = indexOf(obj);
    if (indexOf == -1) {
      return null;
    }
    Object[] objArr = this.values;
    Objects.requireNonNull(objArr);
    return objArr[indexOf];
  }

  public final int indexOf(@CheckForNull Object obj) {
    // Before the first put the low metadata bits are not a table size, so lookup stops here.
    if (isUninitialized()) {
      return -1;
    }
    int a = Hashing.smearedHash(obj);
    int hashMask = hashMask();
    Object obj2 = this.table;
    Objects.requireNonNull(obj2);
    int s = CmacUtils.tableGet(obj2, a & hashMask);
    if (s == 0) {
      return -1;
    }
    int i = ~hashMask;
    int i2 = a & i;
    do {
      int i3 = s - 1;
      int[] iArr = this.hashes;
      Objects.requireNonNull(iArr);
      int i4 = iArr[i3];
      // Only entries whose stored high hash bits match get the equals check.
      if ((i4 & i) == i2) {
        Object[] objArr = this.keys;
        Objects.requireNonNull(objArr);
        if (Equality.areEqual(obj, objArr[i3])) {
          return i3;
        }
      }
      s = i4 & hashMask;
    } while (s != 0);
    return -1;
  }

  /**
   * i is the old mask, i2 the new table size, i3 the new entry's hash and i4 its index. When i4 is
   * nonzero, that entry is placed as its bucket's head first, so it ends up last in the chain.
   * Returns the new mask.
   */
  public final int resizeTable(int i, int i2, int i3, int i4) {
    Object u = CmacUtils.createTable(i2);
    int i5 = i2 - 1;
    if (i4 != 0) {
      CmacUtils.tableSet(u, i3 & i5, i4 + 1);
    }
    Object obj = this.table;
    Objects.requireNonNull(obj);
    int[] iArr = this.hashes;
    Objects.requireNonNull(iArr);
    for (int i6 = 0; i6 <= i; i6++) {
      int s = CmacUtils.tableGet(obj, i6);
      while (s != 0) {
        int i7 = s - 1;
        int i8 = iArr[i7];
        // ORing the stored high bits with the old bucket number rebuilds the hash bits under the
        // new mask. Example: old mask 15, bucket 5 and stored bits 0x30 give 0x35, which is bucket
        // 53 under mask 63.
        int i9 = (~i) & i8;
        int i10 = i9 | i6;
        int i11 = i10 & i5;
        int s2 = CmacUtils.tableGet(u, i11);
        CmacUtils.tableSet(u, i11, s);
        // The entry is pushed onto its new bucket's head, and its next bits point at the previous
        // head.
        iArr[i7] = (i10 & (~i5)) | (s2 & i5);
        s = i8 & i;
      }
    }
    this.table = u;
    // Replaces only the low five bits with log2 of the new size (6 for mask 63), keeping the
    // modification count.
    this.metadata = 32 - Integer.numberOfLeadingZeros(i5) & 31 | (this.metadata & (-32));
    return i5;
  }

  @CheckForNull
  public final Object removeInternal(@CheckForNull Object obj) {
    if (isUninitialized()) {
      return ABSENT;
    }
    int hashMask = hashMask();
    Object obj2 = this.table;
    Objects.requireNonNull(obj2);
    int[] iArr = this.hashes;
    Objects.requireNonNull(iArr);
    Object[] objArr = this.keys;
    Objects.requireNonNull(objArr);
    // CmacUtils.removeKey yields the entry's index, or -1 when the key is absent.
    int p = CmacUtils.removeKey(obj, null, hashMask, obj2, iArr, objArr, null);
    if (p == -1) {
      return ABSENT;
    }
    Object[] objArr2 = this.values;
    Objects.requireNonNull(objArr2);
    Object obj3 = objArr2[p];
    // removeEntry must run before count is decremented, since it reads the last index from size().
    removeEntry(p, hashMask);
    this.count--;
    incrementModCount();
    return obj3;
  }

  @Override
  @CheckForNull
  public Object put(Object obj, Object obj2) {
    if (isUninitialized()) {
      CmacUtils.checkState(isUninitialized(), "Arrays already allocated");
      // metadata still holds the expected size. Example: 12 gives max 13, rounded up to 16
      // buckets, so the mask is 15, the low bits are 4, and the arrays have length 12.
      int i = this.metadata;
      int max = Math.max(i + 1, 2);
      int highestOneBit = Integer.highestOneBit(max);
      // With a factor of 1.0, this doubles only when max is not already a power of two.
      if (max > (int) (1.0 * highestOneBit)) {
        highestOneBit += highestOneBit;
        if (highestOneBit <= 0) {
          highestOneBit = 1073741824;
        }
      }
      int max2 = Math.max(4, highestOneBit);
      this.table = CmacUtils.createTable(max2);
      this.metadata = (i & (-32)) | (32 - Integer.numberOfLeadingZeros(max2 - 1) & 31);
      this.hashes = new int[i];
      this.keys = new Object[i];
      this.values = new Object[i];
    }
    Map delegate = delegate();
    if (delegate != null) {
      return delegate.put(obj, obj2);
    }
    int[] iArr = this.hashes;
    Objects.requireNonNull(iArr);
    Object[] objArr = this.keys;
    Objects.requireNonNull(objArr);
    Object[] objArr2 = this.values;
    Objects.requireNonNull(objArr2);
    int i2 = this.count;
    int i3 = i2 + 1;
    int a = Hashing.smearedHash(obj);
    int hashMask = hashMask();
    int i4 = a & hashMask;
    Object obj3 = this.table;
    Objects.requireNonNull(obj3);
    int s = CmacUtils.tableGet(obj3, i4);
    if (s != 0) {
      int i5 = ~hashMask;
      int i6 = a & i5;
      int i7 = 0;
      while (true) {
        int i8 = s - 1;
        int i9 = iArr[i8];
        // The key is already present: the value is replaced in place, and neither count nor the
        // modification count changes.
        if ((i9 & i5) == i6 && Equality.areEqual(obj, objArr[i8])) {
          Object obj4 = objArr2[i8];
          objArr2[i8] = obj2;
          return obj4;
        }
        int i10 = i9 & hashMask;
        i7++;
        if (i10 != 0) {
          s = i10;
        } else if (i7 >= 9) {
          // Too many collisions in one bucket: switch to a LinkedHashMap delegate.
          Map linkedMap = new LinkedHashMap(hashMask() + 1, 1.0f);
          int i11 = -1;
          // Copies slots 0 to count - 1 in index order; an empty map copies nothing.
          if (!isEmpty()) i11 = 0;
          while (i11 >= 0) {
            Object[] objArr3 = this.keys;
            Objects.requireNonNull(objArr3);
            Object obj5 = objArr3[i11];
            Object[] objArr4 = this.values;
            Objects.requireNonNull(objArr4);
            linkedMap.put(obj5, objArr4[i11]);
            i11++;
            if (i11 >= this.count) {
              i11 = -1;
            }
          }
          this.table = linkedMap;
          this.hashes = null;
          this.keys = null;
          this.values = null;
          incrementModCount();
          return linkedMap.put(obj, obj2);
        } else if (i3 > hashMask) {
          // The new count would exceed the mask, so the table grows fourfold while the mask is
          // under 32 and twofold after that: 15 becomes 63, and 63 becomes 127.
          hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), a, i2);
          break;
        } else {
          // Links the chain's tail to the new 1-based index, keeping the tail's high hash bits.
          iArr[i8] = (i3 & hashMask) | i9 & i5;
          break;
        }
      }
    } else if (i3 > hashMask) {
      hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), a, i2);
    } else {
      CmacUtils.tableSet(obj3, i4, i3);
    }
    int[] iArr2 = this.hashes;
    Objects.requireNonNull(iArr2);
    int length = iArr2.length;
    if (i3 > length) {
      // The arrays grow by half, forced odd and capped at 1073741823, so length 12 becomes 19.
      int min = Math.min(1073741823, (Math.max(1, length >>> 1) + length) | 1);
      if (min != length) {
        int[] iArr3 = this.hashes;
        Objects.requireNonNull(iArr3);
        this.hashes = Arrays.copyOf(iArr3, min);
        Object[] objArr5 = this.keys;
        Objects.requireNonNull(objArr5);
        this.keys = Arrays.copyOf(objArr5, min);
        Object[] objArr6 = this.values;
        Objects.requireNonNull(objArr6);
        this.values = Arrays.copyOf(objArr6, min);
      }
    }
    int[] iArr4 = this.hashes;
    Objects.requireNonNull(iArr4);
    // Only hash bits above the mask are stored; the next bits are 0 because the new entry ends its
    // chain.
    iArr4[i2] = a & (~hashMask);
    Object[] objArr7 = this.keys;
    Objects.requireNonNull(objArr7);
    objArr7[i2] = obj;
    Object[] objArr8 = this.values;
    Objects.requireNonNull(objArr8);
    objArr8[i2] = obj2;
    this.count = i3;
    incrementModCount();
    return null;
  }

  @Override
  @CheckForNull
  public Object remove(@CheckForNull Object obj) {
    Map delegate = delegate();
    if (delegate != null) {
      return delegate.remove(obj);
    }
    Object removeInternal = removeInternal(obj);
    // ABSENT becomes null, so callers cannot tell a missing key from a null value.
    return removeInternal == ABSENT ? null : removeInternal;
  }

  @Override
  public int size() {
    Map delegate = delegate();
    return delegate != null ? delegate.size() : this.count;
  }

  public final void incrementModCount() {
    // Adding 32 advances the count held above the five size bits without touching them.
    this.metadata += 32;
  }

  @Override
  public Set entrySet() {
    CompactEntrySet compactEntrySet = this.entrySetView;
    if (compactEntrySet == null) {
      compactEntrySet = new CompactEntrySet(this);
      this.entrySetView = compactEntrySet;
    }
    return compactEntrySet;
  }

  public final boolean isUninitialized() {
    return this.table == null;
  }

  public final int hashMask() {
    return (1 << (this.metadata & 31)) - 1;
  }

  @Override
  public boolean isEmpty() {
    return size() == 0;
  }

  @Override
  public Set keySet() {
    CompactKeySet compactKeySet = this.keySetView;
    if (compactKeySet == null) {
      compactKeySet = new CompactKeySet(this);
      this.keySetView = compactKeySet;
    }
    return compactKeySet;
  }

  @Override
  public Collection values() {
    ValueCollection valueCollection = this.valuesView;
    if (valueCollection == null) {
      valueCollection = new ValueCollection(this);
      this.valuesView = valueCollection;
    }
    return valueCollection;
  }
}
