/*
 * Lists item names with their counts in item_res_name_white rows. The ListAdapter compares rows by
 * name, so entries with the same name count as the same item. Every row shows a divider line
 * except the last.
 */
package com.zalvanix.screens.returnScreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.utils.ItemNameAndCounts
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_res_name_white.*

class ReturnItemAdapter :
    ListAdapter<ItemNameAndCounts, ReturnItemAdapter.ReturnItemViewHolder>(
        DelegatedIdDiffer(
            { oldItem: ItemNameAndCounts -> oldItem.name })
    ) {

    class ReturnItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView
    }

    override fun onBindViewHolder(holder: ReturnItemViewHolder, position: Int) {
        val item = getItem(position)
        // Synthetic view lookups may return null, so each view access is null-safe.
        holder.tvName?.text = item.name
        holder.tvCount?.text = item.count.toString()

        // With 3 items only position 2 hides its line. The else branch makes the line visible
        // again when a holder is reused for another row.
        if(holder.adapterPosition == itemCount-1)
            holder.ivLine?.visibility = View.GONE
        else holder.ivLine?.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_res_name_white, parent, false)
        return ReturnItemViewHolder(view)
    }
}
