/*
 * Shows restaurant deliverers as image tiles in a RecyclerView. The ListAdapter diffs submitted
 * lists using each deliverer's name as its id. onCreateViewHolder inflates one tile layout, and
 * onBindViewHolder loads the item's image with Picasso and hides the divider on the last tile.
 */
package com.zalvanix.screens.listview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoRestaurantDelivery
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import com.squareup.picasso.Picasso

class DelivererAdapter : ListAdapter<RelevoRestaurantDelivery, DelivererAdapter.DelivererViewHolder>(
    DelegatedIdDiffer<RelevoRestaurantDelivery>(DelivererNameExtractor)
) {

    class DelivererViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val viewCache = mutableMapOf<Int, View?>()

        /**
         * getOrPut also recomputes when the stored value is null, so a view id missing from the
         * layout is looked up again on each call, while a found view is looked up once per holder.
         */
        fun findViewById(id: Int): View? = viewCache.getOrPut(id) {
            containerView.findViewById(id)
        }
    }

    override fun onBindViewHolder(holder: DelivererViewHolder, position: Int) {
        val item = getItem(position)
        Picasso.get().load(item.image)
            .into(
                holder.findViewById(R.id.restaurantDeliverer) as ImageView?,
            )
        // With 3 items, only position 2 equals itemCount - 1, so only the last tile drops its
        // divider.
        holder.findViewById(R.id.restaurantDelivererDivider)?.visibility =
            if (position == itemCount - 1) View.GONE else View.VISIBLE
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelivererViewHolder {
        return DelivererViewHolder(
            LayoutInflater.from(parent.context).inflate(

                R.layout.item_restaurant_tile_deliverer,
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

    /**
     * Gives the differ the deliverer's name as the key it compares items by.
     */
    object DelivererNameExtractor : (RelevoRestaurantDelivery) -> Any {
        override fun invoke(item: RelevoRestaurantDelivery): Any {
            return item.name
        }
    }
}
