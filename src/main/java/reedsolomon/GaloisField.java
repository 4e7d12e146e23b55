/*
 * Finite field of size elements built from a primitive polynomial. The constructor fills exponent
 * and log tables once, so multiply needs only two lookups and an index. Several fixed fields are
 * created statically with different polynomials, sizes and generator bases, and each builds the
 * zero polynomial that GenericGFPoly returns for products with zero.
 */
package reedsolomon;

import text.StringBuilderUtils;

public final class GaloisField {
  public static final GaloisField FIELD_4201 = new GaloisField(4201, 4096, 1);
  public static final GaloisField FIELD_IRREDUCIBLE;
  public static final GaloisField FIELD_67;
  public static final GaloisField FIELD_19;
  public static final GaloisField FIELD_285;
  public static final GaloisField FIELD_301;
  public final int primitivePolynomial;
  public final int size;
  public final int generatorBase;
  public final int[] expTable;
  public final int[] logTable;
  public final GenericGFPoly zero;

  static {
    GaloisField field1033 = new GaloisField(1033, 1024, 1);
    FIELD_IRREDUCIBLE = field1033;
    GaloisField field67 = new GaloisField(67, 64, 1);
    FIELD_67 = field67;
    GaloisField field19 = new GaloisField(19, 16, 1);
    GaloisField field285 = new GaloisField(285, 256, 0);
    GaloisField field301 = new GaloisField(301, 256, 1);
    FIELD_19 = field19;
    FIELD_285 = field285;
    FIELD_301 = field301;
  }

  public GaloisField(int primitivePolynomial, int size, int generatorBase) {
    this.primitivePolynomial = primitivePolynomial;
    this.size = size;
    this.generatorBase = generatorBase;
    this.expTable = new int[size];
    this.logTable = new int[size];
    int x = 1;
    // Each doubling gives the next power of 2; when the value reaches size it is reduced by the
    // polynomial and masked, which needs size to be a power of two. For 19 and 16: 8 doubles to
    // 16, then (16 xor 19) & 15 is 3, so expTable[4] is 3.
    for (int i = 0; i < size; i++) {
      this.expTable[i] = x;
      x <<= 1;
      if (x >= size) {
        x = (x ^ primitivePolynomial) & (size - 1);
      }
    }
    // The last exp entry is skipped because it wraps back to 1 and would overwrite logTable[1]
    // with size-1; logTable[0] stays 0 and is never a valid log.
    for (int i = 0; i < size - 1; i++) {
      this.logTable[this.expTable[i]] = i;
    }
    this.zero = new GenericGFPoly(this, new int[]{0});
    new GenericGFPoly(this, new int[]{1});
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.appendAndClose(new StringBuilder("GF(0x").append(Integer.toHexString(this.primitivePolynomial)).append(','), this.size, ')');
  }

  public final int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Logs add modulo size-1 because nonzero elements repeat with that period. With 19 and 16, 3
    // times 3 is expTable[(4+4)%15], which is expTable[8], or 5. Inputs must lie in 0 to size-1.
    return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
  }
}
