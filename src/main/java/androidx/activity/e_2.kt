package androidx.activity

/** Arithmetic helper of the 3-D Secure challenge screens; each call passes 0 and 1 last. */
object e_2 {
    @JvmStatic
    fun n(a: Int, b: Int, c: Int, d: Int): Int = a + b + c * d
}
