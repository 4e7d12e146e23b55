/*
 * Removes list elements by index for a subclass that must be an e_2, reading and writing that
 * subclass's fields and array in place instead of going through AbstractList. removeAt treats the
 * last index, the first index and interior indices separately. size reads the same counter that
 * removeAt decrements, so each successful removal lowers size by one.
 */
package app.collections

import app.collections.e_2
import app.collections.f_2
import java.util.AbstractList
import java.util.NoSuchElementException

/**
 * Base list whose index removal works directly on the circular buffer of its deque subclass.
 */
abstract class DequeList<E> : AbstractList<E>(), kotlin.jvm.internal.markers.KMutableList {
    final override fun removeAt(index: Int): E {
        // The cast throws ClassCastException if a subclass is not an e_2, and size relies on the
        // same cast.
        val deque = this as e_2<*>
        // Rejects negative indices and any index at or past size, so on an empty list every index
        // throws here.
        if (index !in 0..< size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
        // This check comes before the index 0 check, so a one-element list removes through r()
        // rather than through the branch below.
        if (index == lastIndex) {
            return deque.r() as E
        }
        if (index == 0) {
            if (isEmpty()) {
                throw NoSuchElementException("ArrayDeque is empty.")
            }
            val elem = deque.u[deque.t]
            deque.u[deque.t] = null
            deque.t = deque.l(deque.t)
            deque.v--
            return elem as E
        }
        val internalIndex: Int =
            deque.q(deque.t + index)
        val elem = deque.u[internalIndex]

        // Picks a branch by which half holds the index: with size 10, size shr 1 is 5, so index 3
        // takes this branch and index 7 takes the other.
        if (index < (size shr 1)) {
            if (internalIndex >= deque.t) {
                f_2.R(deque.u, deque.u, deque.t + 1, deque.t, internalIndex)
            } else {
                f_2.R(deque.u, deque.u, 1, 0, internalIndex)
                deque.u[0] = deque.u[deque.u.size - 1]
                f_2.R(
                    deque.u,
                    deque.u,
                    deque.t + 1,
                    deque.t,
                    deque.u.size - 1
                )
            }
            deque.u[deque.t] = null
            deque.t = deque.l(deque.t)
        } else {
            // This local shadows the lastIndex property, which is why this.lastIndex is written
            // out on the right.
            val lastIndex: Int = deque.q(deque.t + this.lastIndex)
            if (internalIndex <= lastIndex) {
                f_2.R(
                    deque.u,
                    deque.u,
                    internalIndex,
                    internalIndex + 1,
                    lastIndex + 1
                )
            } else {
                f_2.R(
                    deque.u,
                    deque.u,
                    internalIndex,
                    internalIndex + 1,
                    deque.u.size
                )
                deque.u[deque.u.size - 1] = deque.u[0]
                f_2.R(deque.u, deque.u, 0, 1, lastIndex + 1)
            }
            deque.u[lastIndex] = null
        }
        deque.v--
        return elem as E
    }

    final override val size: Int get() = (this as e_2<*>).v
}
