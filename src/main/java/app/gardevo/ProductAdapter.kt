/*
 * Shows a RecyclerView list of borrowed products in two row layouts, chosen per item by its
 * isOffline flag: getItemViewType picks a type, onCreateViewHolder inflates the matching layout
 * into an ActiveViewHolder or OfflineViewHolder, and onBindViewHolder fills it. Both row kinds
 * tint a ring around the product image with the category colour, load the category icon through
 * ObreRel, and style the extend button by whether the product can be extended. Active rows also
 * load the product picture through Picasso with a ProductImageCallback and work out a days-left
 * label against one instant taken when the adapter was built. Button taps are passed to the
 * GardeVoViewModel given to the constructor.
 */
package app.gardevo

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.ObreRel
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.utils.adapters.DelegatedIdDiffer
import com.zalvanix.utils.toDisplayDate
import extensions.setTextColorRes
import java.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.until

/**
 * List updates are diffed by a DelegatedIdDiffer keyed on each product's uId.
 */
class ProductAdapter(val listener: GardeVoViewModel) :
    ListAdapter<RelevoProduct, RecyclerView.ViewHolder>(
        DelegatedIdDiffer { it.uId }
    ) {
    // Taken once, so every row's days-left count is measured from the adapter's creation rather
    // than from bind time, and the figures don't advance while this adapter instance lives.
    private val createdAt = Clock.systemUTC().instant().toKotlinInstant()

    // The two type values only need to differ; getItemViewType returns one of them, and
    // onCreateViewHolder and onBindViewHolder branch on it.
    private val activeViewType = 110
    private val offlineViewType = 111

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder.itemViewType) {
            activeViewType -> {
                // The cast holds because getItemViewType and onCreateViewHolder pair this view
                // type with ActiveViewHolder.
                holder as ActiveViewHolder
                val context = holder.itemView.context

                (holder.findView(R.id.tvProductName) as TextView?)
                    ?.text = item.productName

                // Without an image, the recycled view is cleared; the callback either rounds the
                // result or shows the default icon.
                item.productImage?.let {
                    com.squareup.picasso.Picasso
                        .get()
                        .load(it)
                        .into(holder.findView(R.id.ivProduct) as ImageView?,
                            ProductImageCallback(holder, context))
                } ?: (holder.findView(R.id.ivProduct) as ImageView?)?.let {
                    // Cancelling drops any load still pending on this recycled view from an
                    // earlier item, so it can't later fill the image of a product that has none.
                    com.squareup.picasso.Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }

                val metaCategory = item.productMetaCategory
                // mutate() gives this row its own drawable state, so setting the stroke colour
                // doesn't change the shared drawable used by other rows.
                val stroke = ContextCompat.getDrawable(context, R.drawable.glass_green_circle_stroke)
                    ?.mutate() as GradientDrawable

                (holder.findView(R.id.imageLayout) as FrameLayout?)?.let { view ->
                    metaCategory?.color?.let {
                        // Runs only when the category has a colour string, which must be in a form
                        // Color.parseColor accepts, such as "#RRGGBB"; with no colour the ring
                        // keeps the stroke defined in the drawable.
                        stroke.setStroke(
                            context.resources.getDimensionPixelSize(R.dimen.dimen_2),
                            Color.parseColor(it)
                        )
                    }
                    view.background = stroke

                }

                (holder.findView(R.id.tvReturn) as TextView?)?.let {
                    ObreRel.loadIcon(it, metaCategory)
                }

                // A null canBeExtended counts as not extendable; the colour set here on tvDaysLeft
                // is replaced further down whenever a days-left value is computed.
                if (item.canBeExtended == true) {
                    (holder.findView(R.id.tvDaysLeft) as TextView?)?.let {
                        it.setTextColorRes(R.color.yellowColor)
                    }

                    (holder.findView(R.id.tvExtend) as Button?)?.let {
                        it.background =
                            ContextCompat.getDrawable(context, R.drawable.orange_rounded_button_background_ripple)
                    }
                } else {
                    (holder.findView(R.id.tvDaysLeft) as TextView?)?.let {
                        it.setTextColorRes(R.color.dark_grey)
                    }

                    (holder.findView(R.id.tvExtend) as Button?)?.let {
                        it.background =
                            ContextCompat.getDrawable(context, R.drawable.extend_grey_rounded_button_background_ripple)
                    }
                }

                (holder.findView(R.id.tvRestaurantName) as TextView?)?.let {
                    // Rows without a restaurant name show the friend_return string instead.
                    it.text = item.restaurantName ?: context.getString(R.string.friend_return)
                }

                (holder.findView(R.id.tvBorrowDate) as TextView?)?.let {
                    it.text = item.timeStamp?.toDisplayDate()
                }

                (holder.findView(R.id.tvExpireDate) as TextView?)?.let {
                    it.text = item.expiryTimeStamp?.toDisplayDate()
                }

                // Days from now until expiry
                val totalDays = item.expiryTimeStamp?.let { createdAt.until(it, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).toInt() } ?: 0
                // Days between borrowing and expiry
                val actualDays =
                    item.timeStamp
                        ?.let { started ->
                            item.expiryTimeStamp?.let { expired ->
                                started.until(expired, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).toInt() ?: 0
                            } ?: 0
                        } ?: 0
                // passedDays is the day count from borrowing to the adapter's creation; for
                // example, borrowed 10 days before createdAt and expiring 4 days after it gives
                // actualDays 14, totalDays 4 and passedDays 10.
                val passedDays = actualDays - totalDays

                // With no borrow or expiry date, or an expiry on or before the borrow day,
                // actualDays is 0 or less and the days-left text isn't set in this bind.
                if (actualDays > 0) {

                    // An expiry already passed makes totalDays negative, pushing passedDays above
                    // actualDays: borrowed 10 days before createdAt and expired 2 days before it
                    // gives actualDays 8, totalDays -2, passedDays 10, so the red no_days_left
                    // branch below is taken.
                    if (passedDays in 0..actualDays) {
                        // This works out equal to totalDays; in the first example, 14 - 10 = 4.
                        val daysLeft = actualDays - passedDays

                        // More than three days left shows green and three or fewer red, overriding
                        // the yellow or grey set earlier.
                        val color = if (daysLeft > 3) R.color.green_progress else R.color.red_progress
                        val tvDaysLeft = holder.findView(R.id.tvDaysLeft) as TextView?
                        tvDaysLeft?.setTextColorRes(color)

                        if (daysLeft in 0..actualDays) {
                            // Zero shows no_days_left; exactly one uses the singular string, and
                            // any other count uses the formatted string with the number.
                            if (daysLeft != 0) {
                                val text = when {
                                    daysLeft != 1 -> context.getString(R.string.more_days_left, daysLeft)
                                    else -> context.getString(R.string.one_days_left)
                                }
                                (holder.findView(R.id.tvDaysLeft) as TextView?)?.let {
                                    it.text = text
                                }
                            } else {
                                (holder.findView(R.id.tvDaysLeft) as TextView?)?.let {
                                    it.text = context.getString(R.string.no_days_left)
                                }
                            }
                        } else {
                            (holder.findView(R.id.tvDaysLeft) as TextView?)?.let {
                                it.setTextColorRes(R.color.red_progress)
                            }
                            (holder.findView(R.id.tvDaysLeft) as TextView?)?.let {
                                it.text = context.getString(R.string.no_days_left)
                            }
                        }
                    } else {
                        (holder.findView(R.id.tvDaysLeft) as TextView?)?.let {
                            it.setTextColorRes(R.color.red_progress)
                        }
                        (holder.findView(R.id.tvDaysLeft) as TextView?)?.let {
                            it.text = holder.itemView.context.getString(R.string.no_days_left)
                        }
                    }
                }

                (holder.findView(R.id.tvExtend) as Button?)?.let {
                    // Set on every bind, so the click captures this row's current item rather than
                    // one the recycled view showed before.
                    it.setOnClickListener { listener.extendRelevo(item) }
                }
            }
            // Offline rows get no product picture, restaurant name, expiry date or days-left
            // label; their extend button and info text call the view model's offline handlers
            // instead.
            offlineViewType -> {
                holder as OfflineViewHolder
                val context = holder.itemView.context
                (holder.findView(R.id.tvBorrowDate) as TextView?)?.let {
                    it.text = item.timeStamp?.toDisplayDate()
                }
                (holder.findView(R.id.tvExtend) as Button?)?.let {
                    it.setOnClickListener { listener.onOfflineExtendClicked() }
                }
                (holder.findView(R.id.offlineInfo) as TextView?)?.let {
                    it.setOnClickListener { listener.onOfflineInfoClicked() }
                }

                val metaCategory = item.productMetaCategory
                val stroke = ContextCompat.getDrawable(context, R.drawable.glass_green_circle_stroke)
                    ?.mutate() as GradientDrawable

                (holder.findView(R.id.imageLayout) as FrameLayout?)?.let { view ->
                    metaCategory?.color?.let {
                        stroke.setStroke(
                            context.resources.getDimensionPixelSize(R.dimen.dimen_2),
                            Color.parseColor(it)
                        )
                    }
                    view.background = stroke

                }

                (holder.findView(R.id.tvReturn) as TextView?)?.let {
                    ObreRel.loadIcon(it, metaCategory)
                }

                // Same extend styling as active rows, so a recycled offline row never keeps
                // another item's button look.
                if (item.canBeExtended == true) {
                    (holder.findView(R.id.tvDaysLeft) as TextView?)?.let {
                        it.setTextColorRes(R.color.yellowColor)
                    }

                    (holder.findView(R.id.tvExtend) as Button?)?.let {
                        it.background =
                            ContextCompat.getDrawable(context, R.drawable.orange_rounded_button_background_ripple)
                    }
                } else {
                    (holder.findView(R.id.tvDaysLeft) as TextView?)?.let {
                        it.setTextColorRes(R.color.dark_grey)
                    }

                    (holder.findView(R.id.tvExtend) as Button?)?.let {
                        it.background =
                            ContextCompat.getDrawable(context, R.drawable.extend_grey_rounded_button_background_ripple)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val product = getItem(position)
        if (product.isOffline) {
            return offlineViewType
        }
        return activeViewType
    }

    // The view is inflated without attaching it to parent, since RecyclerView adds it itself; any
    // type other than offlineViewType gets the active layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == offlineViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_offline_active_relevos,
                parent,
                false)
            return OfflineViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_active_relevos,
                parent,
                false)
            return ActiveViewHolder(view)
        }
    }

    // Each holder keeps one row view for its whole life, so a view found once by id can be reused
    // on every later bind.
    class ActiveViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        // Views already looked up, by id
        private val viewCache = mutableMapOf<Int, View>()

        fun findView(id: Int): View? {
            // Only found views are cached; an id missing from the layout returns null and is
            // searched for again on each call.
            return viewCache[id] ?: containerView.findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
    }

    // Same lookup caching as ActiveViewHolder, over the offline row layout.
    class OfflineViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        // Views already looked up, by id
        private val viewCache = mutableMapOf<Int, View>()

        fun findView(id: Int): View? {
            return viewCache[id] ?: containerView.findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
    }
}
