package j8

/** Supplies a value on demand. */
fun interface t1_2 {
    fun zza(): Any?
}
