package text

object StringBuilders {
    /** A builder that starts with [prefix] followed by [open]. */
    @JvmStatic
    fun create(prefix: String, open: String): StringBuilder = StringBuilder(prefix).append(open)
}
