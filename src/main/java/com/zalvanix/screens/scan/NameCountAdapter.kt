/*
 * Shows a RecyclerView list of name and count rows, one item_res_name layout per item, with
 * DelegatedIdDiffer given each item's name as its key.
 */
package com.zalvanix.screens.scan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.utils.ItemNameAndCounts
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_res_name.*

class NameCountAdapter : ListAdapter<ItemNameAndCounts, NameCountAdapter.NameCountViewHolder>(
        DelegatedIdDiffer { it.name }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameCountViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_res_name, parent, false)
        return NameCountViewHolder(view)
    }

    // The count is an Int, so it is converted to a string before being set; the view setter would
    // otherwise read it as a resource id.
    override fun onBindViewHolder(holder: NameCountViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvName?.text = item.name
        holder.tvCount?.text = item.count.toString()
        // Hides the divider on the last row and shows it on every other row. With 3 items, the row
        // at position 2 hides it. The else branch is needed because recycled holders keep the
        // visibility they were last given.
        if (holder.adapterPosition == itemCount - 1) {
            holder.ivLine?.visibility = View.GONE
        } else {
            holder.ivLine?.visibility = View.VISIBLE
        }
    }

    // Implementing LayoutContainer lets the synthetic accessors tvName, tvCount and ivLine resolve
    // against containerView. This is how onBindViewHolder reaches them through the holder.
    inner class NameCountViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer
}
