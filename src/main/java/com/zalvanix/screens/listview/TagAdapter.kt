/*
 * Shows restaurant tags as text tiles. The ListAdapter diffs lists by each tag's tagId, rows are
 * inflated from one tag layout, and binding writes the tag's name into the row's TextView.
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

class TagAdapter : ListAdapter<RelevoRestaurantTag, TagAdapter.TagViewHolder>(
    DelegatedIdDiffer(RestaurantTagIdExtractor)
) {

    class TagViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val viewCache = mutableMapOf<Int, View?>()

        /**
         * getOrPut also recomputes when the stored value is null, so a missing view id is looked
         * up again on each call, while a found view is looked up once per holder.
         */
        fun findViewById(id: Int): View? = viewCache.getOrPut(id) {
            containerView.findViewById(id)
        }
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = getItem(position)

        (holder.findViewById(R.id.restaurantTag) as TextView?)?.text = item.name

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            LayoutInflater.from(parent.context).inflate(

                R.layout.item_restaurant_tile_tag,
                parent,
                false

            )
        )
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    object RestaurantTagIdExtractor : (RelevoRestaurantTag) -> Any {
        override fun invoke(item: RelevoRestaurantTag): Any {
            return item.tagId
        }
    }
}
