/*
 * Fills a restaurant view from a RelevoRestaurant by looking up each child by id and touching only
 * the children the layout has, since every lookup is nullable. Most rows are shown or hidden by
 * whether their data is empty, and then get their text. The description is cut and styled with a
 * read more or read less tail, chosen by isDescriptionExtended. Category and image lists go to the
 * given adapters, and the dots indicator is tied to the image pager. The binder keeps no state of
 * its own, so each call rebinds the whole view from the restaurant alone.
 */
package restaurant.binding

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2

import mappers.MetaCategoryMappers

import com.zalvanix.R
import com.zalvanix.customViews.OpeningHoursView
import com.zalvanix.customViews.RatingStarsView
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.screens.listview.MetaCategoryAdapter
import com.zalvanix.screens.listview.RestaurantImageAdapter
import com.zalvanix.utils.adapters.CustomTypefaceSpan
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

object RestaurantViewBinder {

    /**
     * Either adapter may be null; each is only used through a safe call, so a null one just leaves
     * that list unfilled.
     */
    fun bindRestaurant(
        view: View,
        restaurant: RelevoRestaurant?,
        context: Context,
        metaCategoryAdapter: MetaCategoryAdapter?,
        imageAdapter: RestaurantImageAdapter?
    ) {
        // Returning before any lookup means a null restaurant leaves the text and visibility of
        // the previous binding in place.
        if (restaurant == null) return

        val restaurantName: TextView? = view.findViewById(R.id.restaurantName)
        restaurantName?.text = restaurant.restaurantName
        val restaurantDescription: TextView? = view.findViewById(R.id.restaurantDescription)
        restaurantDescription?.visibility =
            if (restaurant.restaurantDetail.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Long descriptions are cut to 70 characters and get a read more / read less toggle
        if ((restaurant.restaurantDetail?.length ?: 0) < 70) {
            // A null detail counts as length 0 and lands here, setting null text on a view that
            // was just hidden.
            val restaurantDescription: TextView? = view.findViewById(R.id.restaurantDescription)
            restaurantDescription?.text = restaurant.restaurantDetail
        } else {
            val textForDescription: String?
            val read_more: String
            // getFont is declared nullable, and the !! throws if it yields null instead of falling
            // back to an unstyled tail.
            val font = ResourcesCompat.getFont(context, R.font.rubik_semibold)!!
            // This branch needs a detail of at least 70 characters, so the substring cannot go out
            // of range. For example, a 120-character detail shows characters 0 to 69 while
            // collapsed and all 120 when extended.
            textForDescription = if (restaurant.isDescriptionExtended) {
                restaurant.restaurantDetail
            } else {
                restaurant.restaurantDetail?.substring(0, 70)
            }
            val spannableStrDescription = SpannableStringBuilder(textForDescription)
            if (restaurant.isDescriptionExtended) {
                read_more = context.getString(R.string.read_less);
                spannableStrDescription.append(" $read_more")
                // The label is appended after a space, and the span covers only the label. For
                // example, 120 characters of text plus a 9-character label gives a length of 130,
                // so the span covers 121 to 130 and the space keeps the body style.
                spannableStrDescription.setSpan(
                    CustomTypefaceSpan("", font),
                    spannableStrDescription.length - read_more.length,
                    spannableStrDescription.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                spannableStrDescription.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.yellowBorder
                        )
                    ),
                    spannableStrDescription.length - read_more.length,
                    spannableStrDescription.length,
                    0
                )
            } else {

                read_more = context.getString(R.string.dots_read_more);
                spannableStrDescription.append(read_more)
                // No space is added here, and the span starts 2 characters into the label, so its
                // first two characters keep the body style. For example, 70 characters plus a
                // 12-character label gives 82, so 72 to 82 is styled.
                spannableStrDescription.setSpan(
                    CustomTypefaceSpan("", font),
                    spannableStrDescription.length - read_more.length + 2,
                    spannableStrDescription.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                spannableStrDescription.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.yellowBorder
                        )
                    ),
                    spannableStrDescription.length - read_more.length + 2,
                    spannableStrDescription.length,
                    0
                )
            }

            val restaurantDescription: TextView? = view.findViewById(R.id.restaurantDescription)
            restaurantDescription?.text = spannableStrDescription
        }

        val restaurantRating: RatingStarsView? = view.findViewById(R.id.restaurantRating)
        restaurantRating?.setRating(restaurant.rating)


        val distance = restaurant.distance
        val restaurantDistance: TextView? = view.findViewById(R.id.restaurantDistance)
        // The row is hidden when the distance is null or exactly zero, but its text is still set
        // below.
        restaurantDistance?.visibility = if (distance == null || distance == 0f) View.GONE else View.VISIBLE
        // Null falls back to 0f so the format always gets a number. For example, 2.345f gives
        // "2.3" and then "2.3km". The default locale is used, so the separator may be a comma.
        val formattedDistance = String.format("%.1f", distance ?: 0f)
        val restaurantDistance1: TextView? = view.findViewById(R.id.restaurantDistance)
        restaurantDistance1?.text = "${formattedDistance}km"

        val restaurantAddress: TextView? = view.findViewById(R.id.restaurantAddress)
        // Address, website and phone follow the same rule: hidden when null or empty, with the
        // text assigned either way.
        restaurantAddress?.visibility = if (restaurant.streetName.isNullOrEmpty()) View.GONE else View.VISIBLE
        val restaurantAddress1: TextView? = view.findViewById(R.id.restaurantAddress)
        restaurantAddress1?.text = restaurant.streetName

        val restaurantWebsite: TextView? = view.findViewById(R.id.restaurantWebsite)
        restaurantWebsite?.visibility = if (restaurant.websiteLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        val restaurantWebsite1: TextView? = view.findViewById(R.id.restaurantWebsite)
        restaurantWebsite1?.text = restaurant.websiteLink

        val restaurantPhoneNumber: TextView? = view.findViewById(R.id.restaurantPhoneNumber)
        restaurantPhoneNumber?.visibility = if (restaurant.phoneNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
        val restaurantPhoneNumber1: TextView? = view.findViewById(R.id.restaurantPhoneNumber)
        restaurantPhoneNumber1?.text = restaurant.phoneNumber

        val restaurantSinglePackagesUsageLabel: TextView? =
            view.findViewById(R.id.restaurantSinglePackagesUsageLabel)
        // Label, image and value share the same savings > 0 test, so all three show or hide
        // together. Null counts as 0, and zero or negative savings hide them.
        restaurantSinglePackagesUsageLabel?.visibility =
            if ((restaurant.savings ?: 0) > 0) View.VISIBLE else View.GONE

        val restaurantSinglePackagesUsageImage: ImageView? =
            view.findViewById(R.id.restaurantSinglePackagesUsageImage)
        restaurantSinglePackagesUsageImage?.visibility =
            if ((restaurant.savings ?: 0) > 0) View.VISIBLE else View.GONE
        val restaurantSinglePackagesUsageValue: TextView? =
            view.findViewById(R.id.restaurantSinglePackagesUsageValue)
        restaurantSinglePackagesUsageValue?.visibility =
            if ((restaurant.savings ?: 0) > 0) View.VISIBLE else View.GONE

        val restaurantSinglePackagesUsageValue1: TextView? =
            view.findViewById(R.id.restaurantSinglePackagesUsageValue)
        // Null savings become "0" here, which only sits on a hidden view.
        restaurantSinglePackagesUsageValue1?.text = (restaurant.savings ?: 0).toString()
        val restaurantHoursImage: ImageButton? = view.findViewById(R.id.restaurantHoursImage)
        // Visibility of these three follows the full openingHours list, while the today text below
        // is built from todayOpeningHours. When only the first list has entries, the today row
        // shows but is blank.
        restaurantHoursImage?.visibility =
            if (restaurant.openingHours.isNotEmpty()) View.VISIBLE else View.GONE
        val restaurantHoursToday: TextView? = view.findViewById(R.id.restaurantHoursToday)
        restaurantHoursToday?.visibility =
            if (restaurant.openingHours.isNotEmpty()) View.VISIBLE else View.GONE
        val restaurantHoursStatus: TextView? = view.findViewById(R.id.restaurantHoursStatus)
        restaurantHoursStatus?.visibility =
            if (restaurant.openingHours.isNotEmpty()) View.VISIBLE else View.GONE
        val restaurantOpeningHoursView: OpeningHoursView? =
            view.findViewById(R.id.restaurantOpeningHours)
        // The full list is handed to OpeningHoursView whether or not the other hours views are
        // visible.
        restaurantOpeningHoursView?.setHours(restaurant.openingHours)
        val restaurantHoursStatus2: TextView? = view.findViewById(R.id.restaurantHoursStatus)
        if (restaurantHoursStatus2 != null) {
            // The status text is derived only from today's entries, and only when the status view
            // exists.
            MetaCategoryMappers.bindOpeningStatus(restaurantHoursStatus2, restaurant.todayOpeningHours)
        }
        val restaurantHoursToday2: TextView? = view.findViewById(R.id.restaurantHoursToday)
        // Each of today's entries becomes one line through OpeningHoursFormatter. Two entries give
        // "o1 - c1\no2 - c2", and an empty list gives an empty string.
        restaurantHoursToday2?.text = restaurant.todayOpeningHours.joinToString(
            separator = "\n",
            transform = OpeningHoursFormatter
        )

        val woltWatcher: ImageButton? = view.findViewById(R.id.restaurantWoltDelivery)
        // Each delivery button shows only when some deliverer's name equals its label exactly,
        // case included. find stops at the first match, so duplicate names change nothing.
        val wolt = restaurant.deliverers.find { it.name == "Wolt" }
        woltWatcher?.visibility = if (wolt != null) View.VISIBLE else View.GONE

        val uberEatsWatcher: ImageButton? = view.findViewById(R.id.restaurantUberEatsDelivery)
        val uberEats = restaurant.deliverers.find { it.name == "Uber Eats" }
        uberEatsWatcher?.visibility = if (uberEats != null) View.VISIBLE else View.GONE

        val lieferandoWatcher: ImageButton? = view.findViewById(R.id.restaurantLieferandoDelivery)
        val lieferando = restaurant.deliverers.find { it.name == "Lieferando" }
        lieferandoWatcher?.visibility = if (lieferando != null) View.VISIBLE else View.GONE


        metaCategoryAdapter?.submitList(restaurant.obreRel)
        val imagesUrls = restaurant.imagesUrls
        // Unlike obreRel, a null image list is not submitted, so the adapter keeps whatever
        // list it held before.
        if (imagesUrls != null) {
            imageAdapter?.submitList(imagesUrls)
        }

        val dotsIndicator: WormDotsIndicator? =
            view.findViewById(R.id.restaurantImagesDotsIndicator)
        if (dotsIndicator != null) {
            // The pager is declared non-null, so any layout that has the indicator must also
            // contain imagePager.
            val imagePager: ViewPager2 = view.findViewById(R.id.imagePager)
            dotsIndicator.setViewPager2(imagePager)
        }
    }
}
