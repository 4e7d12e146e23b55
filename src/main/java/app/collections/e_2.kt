package app.collections

/**
 * Deque on a circular buffer: t is the head slot in u, u the element buffer, v the element count.
 * Index removal is inherited from DequeList.
 */
class e_2<E> : DequeList<E>() {
    @JvmField var t: Int = 0
    @JvmField var u: Array<Any?> = arrayOfNulls(0)
    @JvmField var v: Int = 0

    /** Maps a logical slot that may run past the end of the buffer back into it. */
    fun q(index: Int): Int = if (index >= u.size) index - u.size else index

    /** The slot after index, wrapping to 0 at the end of the buffer. */
    fun l(index: Int): Int = if (index == u.size - 1) 0 else index + 1

    override fun get(index: Int): E {
        if (index < 0 || index >= v) throw IndexOutOfBoundsException("index: $index, size: $v")
        @Suppress("UNCHECKED_CAST")
        return u[q(t + index)] as E
    }

    /** Adds element at the front. */
    fun b(element: E) {
        ensureCapacity(v + 1)
        t = if (t == 0) u.size - 1 else t - 1
        u[t] = element
        v++
    }

    /** Removes and returns the last element. */
    fun r(): E {
        if (isEmpty()) throw NoSuchElementException("ArrayDeque is empty.")
        val last = q(t + v - 1)
        val element = u[last]
        u[last] = null
        v--
        @Suppress("UNCHECKED_CAST")
        return element as E
    }

    private fun ensureCapacity(minCapacity: Int) {
        if (minCapacity <= u.size) return
        val grown = arrayOfNulls<Any?>(maxOf(minCapacity, u.size + (u.size shr 1), 10))
        for (i in 0 until v) grown[i] = u[q(t + i)]
        u = grown
        t = 0
    }
}
