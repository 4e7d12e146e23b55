/*
 * Builds the small active-relevos widget for one widget id and pushes it to AppWidgetManager. It
 * reads the current user, fetches the products and sorts them with ExpiryComparator. It then sets
 * click intents, texts and view visibilities on one RemoteViews. The class is itself a suspend
 * (CoroutineScope) -> Unit, so it can be handed straight to a coroutine builder, and invoking it
 * runs updateAppWidget. A logged-out user gets the unauthorized layout and no product slots.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.session.getCurrentUser
import com.zalvanix.widgets.ActiveRelevosSmallWidget
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils.Companion.compareNullable
import widgetutil.bindProduct
import widgetutil.bindRemainingCount
import widgetutil.createPendingIntent

class ActiveRelevosSmallUpdater(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    private val widget: ActiveRelevosSmallWidget
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; all the work is in updateAppWidget.
     */
    override suspend fun invoke(scope: CoroutineScope) = updateAppWidget()

    suspend fun updateAppWidget() {

        val views = RemoteViews(context.packageName, R.layout.widget_active_relevos_small)
        val user = widget.userRepository.getCurrentUser()
        val isLoggedIn = user != null
        // getOrDefault turns a failed fetch into an empty list, so the widget falls back to its
        // no-products state instead of throwing.
        val products = widget.injectedDependency.fetchProducts().getOrDefault(emptyList())
        // The first three entries of this order fill the three visible slots, so the comparator
        // decides which products are shown.
        val sortedProducts = products.sortedWith(ExpiryComparator())

        with(views) {
            val qrCodeImage = R.id.qrCodeImage
            val actionQRCodeWidgetClicked = "android.appwidget.action.QR_CODE_IMAGE_CLICK_SMALL"
            val intent = createPendingIntent(widget, context, appWidgetId, actionQRCodeWidgetClicked)
            setOnClickPendingIntent(qrCodeImage, intent)

            // The root and the login button use the same action string, while the QR image has its
            // own, so a receiver can tell only QR clicks apart by action.
            setOnClickPendingIntent(
                R.id.widgetRoot,
                createPendingIntent(widget, context, appWidgetId, "android.appwidget.action.SMALL_ACTIVE_RELEVO_WIDGET_CLICKED")
            )

            setOnClickPendingIntent(
                R.id.loginBtn,
                createPendingIntent(widget, context, appWidgetId, "android.appwidget.action.SMALL_ACTIVE_RELEVO_WIDGET_CLICKED")
            )
            setTextViewText(R.id.activeRelevosText, context.getString(R.string.active_relevos))
            setTextViewText(R.id.loginBtn, context.getString(R.string.log_in_btn))
            setTextViewText(
                R.id.noActiveRelevosText,
                context.getString(R.string.no_active_relevos_found_without_enters)
            )
            // This shows the full list size, not only the up to three products in the slots.
            setTextViewText(R.id.activeRelevosCount, sortedProducts.size.toString())
            // For logged-in users the branch below overrides this: with exactly 3 products it sets
            // the layout back to GONE, so it ends visible only from 4 products up. Logged out,
            // this size > 2 value stays.
            setViewVisibility(
                R.id.moreGardeVoLayout,
                if (sortedProducts.size > 2) View.VISIBLE else View.GONE
            )
            setViewVisibility(
                R.id.noActiveRelevosText,
                if (sortedProducts.isEmpty()) View.VISIBLE else View.GONE
            )
            // These two settings always show exactly one of the unauthorized and authorized
            // layouts.
            setViewVisibility(
                R.id.unauthorizedLayout,
                if (isLoggedIn.not()) View.VISIBLE else View.GONE
            )
            setViewVisibility(
                R.id.authorizedLayout,
                if (isLoggedIn) View.VISIBLE else View.GONE
            )
            if (isLoggedIn) {
                // Shows as many slots as there are products, capped at three, and shows the more
                // layout only past three; e.g. 2 products shows the first and second slots and
                // hides the third and more.
                when (sortedProducts.size) {
                    0 -> {
                        setViewVisibility(R.id.firstGardeVoLayout, View.GONE)
                        setViewVisibility(R.id.secondGardeVoLayout, View.GONE)
                        setViewVisibility(R.id.thirdGardeVoLayout, View.GONE)
                        setViewVisibility(R.id.moreGardeVoLayout, View.GONE)
                    }
                    1 -> {
                        setViewVisibility(R.id.firstGardeVoLayout, View.VISIBLE)
                        setViewVisibility(R.id.secondGardeVoLayout, View.GONE)
                        setViewVisibility(R.id.thirdGardeVoLayout, View.GONE)
                        setViewVisibility(R.id.moreGardeVoLayout, View.GONE)
                    }
                    2 -> {
                        setViewVisibility(R.id.firstGardeVoLayout, View.VISIBLE)
                        setViewVisibility(R.id.secondGardeVoLayout, View.VISIBLE)
                        setViewVisibility(R.id.thirdGardeVoLayout, View.GONE)
                        setViewVisibility(R.id.moreGardeVoLayout, View.GONE)
                    }
                    3 -> {
                        setViewVisibility(R.id.firstGardeVoLayout, View.VISIBLE)
                        setViewVisibility(R.id.secondGardeVoLayout, View.VISIBLE)
                        setViewVisibility(R.id.thirdGardeVoLayout, View.VISIBLE)
                        setViewVisibility(R.id.moreGardeVoLayout, View.GONE)
                    }
                    else -> {
                        setViewVisibility(R.id.firstGardeVoLayout, View.VISIBLE)
                        setViewVisibility(R.id.secondGardeVoLayout, View.VISIBLE)
                        setViewVisibility(R.id.thirdGardeVoLayout, View.VISIBLE)
                        setViewVisibility(R.id.moreGardeVoLayout, View.VISIBLE)
                    }
                }

                // getOrNull keeps short lists from throwing; with 1 product, the second and third
                // slots are bound with null.
                bindProduct(
                    context,
                    R.id.firstGardeVoDaysLeft,
                    R.id.firstGardeVoName,
                    sortedProducts.getOrNull(0)
                )
                bindProduct(
                    context,
                    R.id.secondGardeVoDaysLeft,
                    R.id.secondGardeVoName,
                    sortedProducts.getOrNull(1)
                )
                bindProduct(
                    context,
                    R.id.thirdGardeVoDaysLeft,
                    R.id.thirdGardeVoName,
                    sortedProducts.getOrNull(2)
                )
                // Gives the count beyond the three slots, which is negative for short lists (1
                // product gives -2), while the more layout is then hidden.
                bindRemainingCount(context, sortedProducts.size - 3)
            } else {
                // moreGardeVoLayout is not reset here, so it keeps the value from the size > 2
                // check above.
                setViewVisibility(R.id.firstGardeVoLayout, View.GONE)
                setViewVisibility(R.id.secondGardeVoLayout, View.GONE)
                setViewVisibility(R.id.thirdGardeVoLayout, View.GONE)
            }
        }
        // The whole RemoteViews built above is applied to this widget id in one call.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    // Orders products by their expiry timestamp.
    class ExpiryComparator : Comparator<RelevoProduct> {
        /**
         * Null timestamps are ordered by compareNullable, so where such products land depends on
         * it.
         */
        override fun compare(product1: RelevoProduct, product2: RelevoProduct): Int {
            return compareNullable(product1.expiryTimeStamp, product2.expiryTimeStamp)
        }
    }
}
