/*
 * DiffUtil callback that treats items as the same item when idSelector yields equal keys, and as
 * unchanged when they are equal.
 */
package com.zalvanix.utils.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class DelegatedIdDiffer<T : Any>(val idSelector: (value: T) -> Any): DiffUtil.ItemCallback<T>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // With idSelector { it.id }, old and new items with the same id but different names are
        // one item with changed contents, so DiffUtil reports an update.
        return idSelector(oldItem) == idSelector(newItem)
    }
}
