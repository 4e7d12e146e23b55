/*
 * DiffUtil callback whose item identity comes from a supplied function, plain equality by default,
 * while content sameness always uses equals.
 */
package com.zalvanix.utils.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class DelegatedDiffer<T : Any>(
    val areItemsTheSameCallback: (a: T, b: T) -> Boolean = AreItemsEqual
) : DiffUtil.ItemCallback<T>() {

    /**
     * With the default callback both checks use equals, so an item whose fields change counts as
     * removed and inserted rather than updated.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return areItemsTheSameCallback(oldItem, newItem)
    }
}
