/*
 * Shows scanned products in return_row rows, compared by product id. A missing product uses an
 * empty string, so all such items share one id. Each row shows the product name, then the
 * restaurant name or a friend-return label. Picasso loads a check mark for selected items and the
 * product image for the rest, and ProductImageCallback rounds either one. Tapping a row hands it
 * to ActionClickListener.
 */
package com.zalvanix.screens.returnScreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.screens.notifications.ActionClickListener
import com.zalvanix.utils.ScanItem
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import com.squareup.picasso.Picasso
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.return_row.*

class ReturnProductAdapter(
    val viewModel: ReturnViewModel
) : ListAdapter<ScanItem, ReturnProductAdapter.ReturnProductViewHolder>(
    DelegatedIdDiffer(
        { oldItem: ScanItem -> oldItem.products?.id ?: "" })
) {

    class ReturnProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun onBindViewHolder(holder: ReturnProductViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.containerView.context
        holder.tvComponentName.text = item.products?.productName
        // If the restaurant exists but its name is null, the text is not set, so a reused row
        // keeps its earlier text.
        if (null != item.restaurant) {
            item.restaurant?.restaurantName?.let {
                holder.tvRestaurantName.text = it
            }
        } else {
            holder.tvRestaurantName.text = context.getString(R.string.friend_return)
        }
        item.let {
            // The check mark replaces the product picture while selected, and goes through the
            // same rounding callback.
            if (it.isSelected)
                Picasso.get()
                    .load(R.drawable.yellow_check_mark)
                    .into(holder.ivProduct, ProductImageCallback(holder, context))
            else
                Picasso.get()
                    .load(it.products?.image)
                    .into(holder.ivProduct, ProductImageCallback(holder, context))
        }


        // A new listener is made on each bind, so it always carries the item now bound to this
        // row.
        holder.itemView.setOnClickListener(ActionClickListener(this, item, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnProductViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.return_row, parent, false)
        return ReturnProductViewHolder(view)
    }
}
