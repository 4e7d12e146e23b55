/*
 * Throws InvalidAlgorithmParameterException for any key length other than 16 or 32 bytes;
 * returning normally means the size is accepted.
 */
package cipher

import java.security.InvalidAlgorithmParameterException

object KeySizeValidator {
    /** Accepts AES key sizes of 16 and 32 bytes. */
    @JvmStatic
    fun validate(sizeInBytes: Int) {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw InvalidAlgorithmParameterException("invalid key size $sizeInBytes; only 128-bit and 256-bit AES keys are supported")
        }
    }
}
