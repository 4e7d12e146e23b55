/*
 * Shows restaurant tags as tappable chips in a list. Incoming lists are compared by a
 * DelegatedIdDiffer built from each tag's tagId, and each row inflates item_category_type. Binding
 * styles the tvTagName label from the tag's selected flag and attaches a TagSelectClickListener
 * that carries the tag and this adapter. The adapter itself never reads the viewModel it is given.
 */
package com.zalvanix.screens.listview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoRestaurantTag
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import com.zalvanix.utils.setSafeOnClickListener
import extensions.setTextColorRes

class TagListAdapter(val viewModel: ListViewViewModel) : ListAdapter<RelevoRestaurantTag, TagListAdapter.TagViewHolder>(DelegatedIdDiffer<RelevoRestaurantTag> { it.tagId }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val restaurantView = inflater.inflate(R.layout.item_category_type, parent, false)
        return TagViewHolder(restaurantView)
    }

    // Returning the position makes every row its own view type, so a recycled holder is only
    // reused for the same position.
    override fun getItemViewType(position: Int)  = position

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = getItem(position)
        holder.root.findViewById<TextView>(R.id.tvTagName)?.text = item.name
        // Only an explicit true counts as selected; a null or false value gets the outlined
        // background with dark grey text.
        if (item.selected == true) {
            holder.root.findViewById<TextView>(R.id.tvTagName)?.setBackgroundResource(R.drawable.orange_rounded_button_background)
            holder.root.findViewById<TextView>(R.id.tvTagName)?.setTextColorRes(R.color.colorWhite)
        } else {
            holder.root.findViewById<TextView>(R.id.tvTagName)?.setBackgroundResource(R.drawable.white_rounded_orange_1stroke_button_background)
            holder.root.findViewById<TextView>(R.id.tvTagName)?.setTextColorRes(R.color.dark_grey)
        }
        // The listener is replaced on every bind, so it refers to the item just bound rather than
        // one from an earlier bind.
        holder.root.findViewById<TextView>(R.id.tvTagName)?.setSafeOnClickListener(TagSelectClickListener(item, this))
    }

    inner class TagViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val root: View = itemView
    }
}
