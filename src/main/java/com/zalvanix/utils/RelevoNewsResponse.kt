/*
 * Typed list of news items whose overrides all delegate to ArrayList, so it behaves like a plain
 * ArrayList.
 */
package com.zalvanix.utils

import java.util.ArrayList

class RelevoNewsResponse : ArrayList<RelevoNewsResponseItem>(){
    override fun contains(element: RelevoNewsResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: RelevoNewsResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RelevoNewsResponseItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element equal to the argument, using data-class equality.
     */
    override fun remove(element: RelevoNewsResponseItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun removeAt(index: Int): RelevoNewsResponseItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
