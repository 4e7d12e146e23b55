package ag

/** A named marker object, compared by identity; prints as <name>. */
class s_2(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
