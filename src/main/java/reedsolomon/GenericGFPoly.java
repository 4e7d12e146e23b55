/*
 * Polynomial over a GaloisField, stored from highest degree to lowest with leading zeros stripped
 * at construction, so index 0 holds the leading term and the zero polynomial is the single entry
 * 0. add XORs the aligned low-order coefficients, since addition in these fields is XOR.
 * multiplyByMonomial scales each coefficient by a field element and appends zeros to raise the
 * degree. getCoefficient counts from the end, and toString writes coefficients as powers of a.
 */
package reedsolomon;

public final class GenericGFPoly {
  public final GaloisField field;
  public final int[] coefficients;

  public GenericGFPoly(GaloisField field, int[] coefficients) {
    // An empty array is rejected because even the zero polynomial needs one entry.
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    int coefficientsLength = coefficients.length;
    // A single entry or a nonzero leading term is kept as given, without a copy, so later changes
    // to the caller's array show through.
    if (coefficientsLength <= 1 || coefficients[0] != 0) {
      this.coefficients = coefficients;
    } else {
      // Skips leading zeros: {0,0,5,1} becomes {5,1}, and an all-zero array collapses to {0}.
      int firstNonZero = 1;
      while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == coefficientsLength) {
        this.coefficients = new int[]{0};
      } else {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
      }
    }
  }

  public final GenericGFPoly add(GenericGFPoly other) {
    if (!this.field.equals(other.field)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    // When either operand is zero, the other object itself is returned, not a copy.
    if (isZero()) {
      return other;
    }
    if (other.isZero()) {
      return this;
    }
    int[] smallerCoefficients = this.coefficients;
    int[] largerCoefficients = other.coefficients;
    // After the swap, largerCoefficients is the longer array; its extra high-order terms are
    // copied as they are and the overlap is XORed. For {1,2,3} plus {3,3}: copy 1, then 2^3 gives
    // 1 and 3^3 gives 0, so the result is {1,1,0}.
    if (smallerCoefficients.length > largerCoefficients.length) {
      int[] temp = smallerCoefficients;
      smallerCoefficients = largerCoefficients;
      largerCoefficients = temp;
    }
    int[] sumDiff = new int[largerCoefficients.length];
    int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
    }
    // Equal-length inputs can cancel their leading terms; the constructor strips the zeros that
    // result.
    return new GenericGFPoly(this.field, sumDiff);
  }

  /**
   * The product is longer by degree and its tail stays zero, which multiplies by x to that power:
   * {1,1} with degree 2 and coefficient 1 gives {1,1,0,0}. A negative degree throws, and
   * coefficient 0 returns the field's shared zero.
   */
  public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return this.field.zero;
    }
    int size = this.coefficients.length;
    int[] product = new int[size + degree];
    for (int i = 0; i < size; i++) {
      product[i] = this.field.multiply(this.coefficients[i], coefficient);
    }
    return new GenericGFPoly(this.field, product);
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder((this.coefficients.length - 1) * 8);
    for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
      int coefficient = getCoefficient(degree);
      if (coefficient != 0) {
        if (coefficient < 0) {
          result.append(" - ");
          coefficient = -coefficient;
        } else if (result.length() > 0) {
          result.append(" + ");
        }
        // A coefficient of 1 is left out except on the constant term, so the output reads x^2
        // rather than 1x^2.
        if (degree == 0 || coefficient != 1) {
          GaloisField field = this.field;
          if (coefficient == 0) {
            throw new IllegalArgumentException();
          }
          // Coefficients are printed through the log table: 1 as 1, 2 as a, and 3 in the field
          // built from 19 and 16 as a^4.
          int exponent = field.logTable[coefficient];
          if (exponent == 0) {
            result.append('1');
          } else if (exponent == 1) {
            result.append('a');
          } else {
            result.append("a^");
            result.append(exponent);
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            result.append('x');
          } else {
            result.append("x^");
            result.append(degree);
          }
        }
      }
    }
    return result.toString();
  }

  /**
   * Degree 0 is the last entry. A degree at or beyond the length gives a negative index and throws
   * ArrayIndexOutOfBoundsException.
   */
  public final int getCoefficient(int degree) {
    return this.coefficients[this.coefficients.length - 1 - degree];
  }

  /**
   * Relies on the stripped leading zeros, which leave the zero polynomial as the only one that
   * starts with 0.
   */
  public final boolean isZero() {
    return this.coefficients[0] == 0;
  }
}
