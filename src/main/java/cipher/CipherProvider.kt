package cipher

import javax.crypto.Cipher

/** Gives JCE ciphers by transformation name. */
class CipherProvider {
    fun getInstance(transformation: String): Cipher = Cipher.getInstance(transformation)

    companion object {
        @JvmField
        val default = CipherProvider()
    }
}
