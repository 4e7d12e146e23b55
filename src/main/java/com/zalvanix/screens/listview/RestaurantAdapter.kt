/*
 * Binds a list of RelevoRestaurant items to tiles, with DiffUtil deciding which rows change. Each
 * bind fills the name, promotions, distance and two nested horizontal lists, then sets the click
 * target. Ordinary tiles route taps through one shared selector. The contact entry gets a separate
 * navigation listener instead.
 */
package com.zalvanix.screens.listview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoRestaurant

/**
 * Restaurant tiles of the list screen. A tap selects the restaurant in [viewModel] and then calls
 * [onRestaurantPicked]; the "contact" entry the view model puts first opens the contact screen.
 */
class RestaurantAdapter(
    private val viewModel: ListViewViewModel,
    onRestaurantPicked: (RelevoRestaurant) -> Unit
) : ListAdapter<RelevoRestaurant, RestaurantAdapter.RestaurantViewHolder>(RestaurantDiff) {

    /**
     * Built once per adapter and shared by every tile. The view model's selection runs before the
     * callback, so onRestaurantPicked already sees the restaurant selected.
     */
    private val selector = RestaurantSelector {
        viewModel.selectRestaurant(it)
        onRestaurantPicked(it)
    }

    class RestaurantViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder =
        RestaurantViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_restaurant_tile, parent, false))

    /**
     * Holders are recycled, so every field, visibility and listener is set on each bind. Otherwise
     * a tile would keep the previous row's state.
     */
    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.view
        /**
         * The entry with id "contact" is shown with the localized contact label rather than its
         * restaurantName.
         */
        val isContact = item.restaurantId == "contact"
        view.findViewById<TextView>(R.id.restaurantTileName).text =
            if (isContact) view.context.getString(R.string.label_contact_us) else item.restaurantName
        view.findViewById<TextView>(R.id.restaurantTilePromotion).apply {
            // One promotion name per line, for example two promotions "A" and "B" give "A\nB". An
            // empty list gives "" and the view is hidden.
            text = item.promotions.joinToString("\n") { it.name }
            visibility = if (item.promotions.isEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.restaurantTileDistance).apply {
            // Formats with one decimal in the default locale, so 2.04 shows "2.0km", or "2,0km"
            // where the comma is the decimal separator. A null distance hides the view.
            text = item.distance?.let { String.format("%.1fkm", it) }
            visibility = if (item.distance == null) View.GONE else View.VISIBLE
        }
        view.findViewById<RecyclerView>(R.id.restaurantTileTags).apply {
            // A new layout manager and adapter are created on every bind, so nested scroll state
            // is not kept between binds.
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = TagAdapter().also { it.submitList(item.tags) }
        }
        view.findViewById<RecyclerView>(R.id.restaurantTileDeliverers).apply {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = DelivererAdapter().also { it.submitList(item.deliverers) }
        }
        /**
         * The contact tile skips the selector, so it is neither selected in the view model nor
         * passed to onRestaurantPicked.
         */
        if (isContact) {
            view.setOnClickListener { androidx.appcompat.widget.d_2.d(R.id.showContactUsScreen, viewModel.navigationCommands) }
        } else {
            view.setOnClickListener(RestaurantClickListener(selector, item))
        }
    }

    /** Same restaurant by id; same content as [RestaurantContentEquality] decides. */
    object RestaurantDiff : DiffUtil.ItemCallback<RelevoRestaurant>() {
        /**
         * Identity needs both the id and the promoted flag to match. The same id shown once as
         * promoted and once as regular counts as two different items.
         */
        override fun areItemsTheSame(oldItem: RelevoRestaurant, newItem: RelevoRestaurant) =
            oldItem.restaurantId == newItem.restaurantId && oldItem.isPromotedRestaurant == newItem.isPromotedRestaurant

        override fun areContentsTheSame(oldItem: RelevoRestaurant, newItem: RelevoRestaurant) =
            RestaurantContentEquality(oldItem, newItem)
    }
}
