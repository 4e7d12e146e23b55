package j8

/** Holds the shared flag defaults. */
object w1_2 {
    @JvmField
    val b = v1_2()
}
