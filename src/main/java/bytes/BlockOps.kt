package bytes

object BlockOps {
    /** XOR of [length] bytes of [a] from [offsetA] with [b] from [offsetB]. */
    @JvmStatic
    fun xorRange(a: ByteArray, offsetA: Int, b: ByteArray, offsetB: Int, length: Int): ByteArray =
        ByteArray(length) { i -> (a[offsetA + i].toInt() xor b[offsetB + i].toInt()).toByte() }

    /** XOR of two arrays of the same length. */
    @JvmStatic
    fun xor(a: ByteArray, b: ByteArray): ByteArray {
        require(a.size == b.size) { "The lengths of x and y should match." }
        return xorRange(a, 0, b, 0, a.size)
    }
}
