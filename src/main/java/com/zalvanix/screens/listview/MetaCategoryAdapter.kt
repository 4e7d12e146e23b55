/*
 * Lists meta categories as rows with an icon and a name. The ListAdapter diffs lists by each
 * category's categoryId, and every row is inflated from one layout. Binding loads the icon with
 * Picasso, sets the name from getDisplayName with the row's context, and shows the divider on
 * every row except the first.
 */
package com.zalvanix.screens.listview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.RelevoMetaCategory
import com.zalvanix.R
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import com.squareup.picasso.Picasso

class MetaCategoryAdapter : ListAdapter<RelevoMetaCategory, MetaCategoryAdapter.MetaCategoryViewHolder>(
    DelegatedIdDiffer<RelevoMetaCategory>(MetaCategoryIdExtractor)
) {

    class MetaCategoryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val viewCache = mutableMapOf<Int, View?>()

        /**
         * getOrPut also recomputes when the stored value is null, so a missing view id is looked
         * up again on each call, while a found view is looked up once per holder.
         */
        fun findViewById(id: Int): View? = viewCache.getOrPut(id) {
            containerView.findViewById(id)
        }
    }

    override fun onBindViewHolder(holder: MetaCategoryViewHolder, position: Int) {
        val data = getItem(position)
        Picasso.get().load(data.iconUrl)
            .into(
                holder.findViewById(R.id.categoryIcon) as ImageView?,
            )
        (holder.findViewById(R.id.categoryName) as TextView?)?.text = data.getDisplayName(holder.containerView.context)
        // Position 0 hides its divider and positions 1 and up show it.
        holder.findViewById(R.id.categoryDivider)?.visibility = if (position > 0) View.VISIBLE else View.GONE
    }


    /**
     * getItemViewType is not overridden, so all rows share one view type and holders move between
     * positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetaCategoryViewHolder {
        return MetaCategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(

                R.layout.meta_category_layout,
                parent,
                false

            )
        )
    }

    object MetaCategoryIdExtractor : (RelevoMetaCategory) -> Any {
        override fun invoke(meta: RelevoMetaCategory): Any {
            return meta.categoryId
        }
    }
}
