package of

/**
 * Random backed by a platform java.util.Random: subclasses supply it through e(); d(from, until)
 * is nextInt(from, until) and may be overridden with a faster platform call.
 */
abstract class a_2 : kotlin.random.Random() {
    abstract fun e(): java.util.Random

    open fun d(from: Int, until: Int): Int = super.nextInt(from, until)

    override fun nextInt(from: Int, until: Int): Int = d(from, until)

    override fun nextBits(bitCount: Int): Int = e().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = e().nextInt()

    override fun nextInt(until: Int): Int = e().nextInt(until)

    override fun nextLong(): Long = e().nextLong()

    override fun nextBoolean(): Boolean = e().nextBoolean()

    override fun nextDouble(): Double = e().nextDouble()

    override fun nextFloat(): Float = e().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { e().nextBytes(it) }
}
