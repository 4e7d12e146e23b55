package prf

/** A pseudo-random function: [outputLength] bytes derived from [data]. */
interface CipherTransform {
    fun compute(data: ByteArray, outputLength: Int): ByteArray
}
