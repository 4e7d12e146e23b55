package app.collections

/** Array copy helper: copies source[startIndex until endIndex] into destination at destinationOffset. */
object f_2 {
    @JvmStatic
    fun R(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int): Array<Any?> =
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
