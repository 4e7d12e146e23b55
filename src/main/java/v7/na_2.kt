package v7

/** A measurement flag: zza() gives the flag, zzc() its current value. */
class na_2(private val value: Any?) {
    fun zza(): na_2 = this

    fun zzc(): Any? = value

    companion object {
        /** The flag as first set, holding no value. */
        @JvmField
        val u = na_2(null)
    }
}
