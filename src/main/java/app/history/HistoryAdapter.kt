/*
 * Shows a paged list of RelevoProduct rows and asks for the next page when the last loaded row is
 * bound. ListAdapter diffs each submitted list by product uId through DelegatedIdDiffer and
 * ProductIdSelector, and each row shows name, image, restaurant, borrowed date and return date.
 * HistoryViewModel is shared state: the adapter advances its page and calls fetchHistoryProducts,
 * while the fragment submits lists and writes totalCount from the same view model's data.
 * isPageLoading stops repeat page requests until the next list is committed.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.session.getLocale
import com.zalvanix.utils.RelevoItemStatus
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import com.zalvanix.utils.toDisplayDate
import com.squareup.picasso.Picasso

class HistoryAdapter(
    private val viewModel: HistoryViewModel
) : ListAdapter<RelevoProduct, HistoryAdapter.HistoryViewHolder>(
    DelegatedIdDiffer(ProductIdSelector)
) {
    /**
     * Total item count across all pages, set by the fragment; while it stays 0, `itemCount <
     * totalCount` never holds and no further page is requested.
     */
    var totalCount: Int = 0

    private var isPageLoading = false

    override fun onCurrentListChanged(
        previousList: List<RelevoProduct>,
        currentList: List<RelevoProduct>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Cleared only once ListAdapter commits a new list, so at most one page request runs per
        // committed list.
        isPageLoading = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = getItem(position)
        with(holder) {
            // Lookups go through the holder's cache, and `?.` skips any view the layout lacks.
            findViewById<TextView>(R.id.tvProductName)?.text = item.productName

            // With a URL, Picasso loads into ivProduct and ProductImageCallback finishes the
            // drawable; with a null URL, a pending load for this recycled view is cancelled and
            // its image cleared, so the previous row's picture does not linger.
            item.productImage?.let {
                Picasso.get()
                    .load(it)
                    .into(
                        findViewById<ImageView>(R.id.ivProduct),
                        ProductImageCallback(holder)
                    )
            } ?: findViewById<ImageView>(R.id.ivProduct)?.let {
                Picasso.get().cancelRequest(it)
                it.setImageDrawable(null)
            }

            // A null restaurantName falls back to the friend_return string.
            findViewById<TextView>(R.id.tvRestaurantName)?.text =
                item.restaurantName ?: itemView.context.getString(R.string.friend_return)

            if (getLocale(viewModel.userRepository) == "en") {
                findViewById<TextView>(R.id.tvBorrowedDate)?.text =
                    item.timeStamp?.toDisplayDate()
                // PAID items show the paid string instead of a return date; a null timestamp
                // leaves the text null.
                findViewById<TextView>(R.id.tvReturnDate)?.text =
                    if (item.itemStatus == RelevoItemStatus.PAID) itemView.context.getString(R.string.paid)
                    else item.returnTimeStamp?.toDisplayDate()
            } else {
                findViewById<TextView>(R.id.tvBorrowedDate)?.text =
                    item.timeStamp?.toDisplayDate()
                findViewById<TextView>(R.id.tvReturnDate)?.text =
                    if (item.itemStatus == RelevoItemStatus.PAID) itemView.context.getString(R.string.paid)
                    else item.returnTimeStamp?.toDisplayDate()
            }


            // Request the next page once the last loaded item is bound and more items exist
            if (!isPageLoading && itemCount > 0 && position == itemCount - 1 && itemCount < totalCount) {
                // Set before fetching so later binds of the same last position cannot fire a
                // second request; e.g. 20 items loaded and totalCount 45, binding position 19
                // requests the next page, and once itemCount reaches 45 the check fails.
                isPageLoading = true
                // The page is advanced before the fetch because fetchHistoryProducts reads
                // liveValue.pagination.page.
                viewModel.liveValue = viewModel.liveValue.withPage(
                    viewModel.liveValue.pagination.page + 1
                )
                viewModel.fetchHistoryProducts()
            }
            // The top view appears only on the first row.
            findViewById<View>(R.id.viewTop)?.visibility =
                if (position == 0) View.VISIBLE else View.GONE
        }
    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Maps view ids to found views so each bind reuses them instead of searching the row
         * again.
         */
        private val viewCache = mutableMapOf<Int, View>()

        @Suppress("UNCHECKED_CAST")
        fun <T : View?> findViewById(id: Int): T? {
            // `as? T` yields null rather than throwing when the cached view is not a T.
            return viewCache.getOrPut(id) { itemView.findViewById<View>(id) } as? T
        }
    }

    /**
     * Diff identity is uId, so a product present in both old and new lists counts as the same item
     * and only its contents are compared.
     */
    private object ProductIdSelector : (RelevoProduct) -> Any {
        override fun invoke(product: RelevoProduct): Any = product.uId
    }
}
