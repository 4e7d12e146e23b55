/*
 * Renders one instance of the medium active-relevos widget on the same plan as the large one, with
 * room for four rows. invoke ignores its CoroutineScope and delegates to updateAppWidget. That
 * method fetches the user and the relevos, sorts them by expiry, fills a RemoteViews and hands it
 * to AppWidgetManager for appWidgetId. The signed-in state picks between authorizedLayout and
 * unauthorizedLayout, and the list size decides which rows and the overflow row appear.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.session.getCurrentUser
import com.zalvanix.widgets.ActiveRelevosMediumWidget
import kotlinx.coroutines.CoroutineScope
import widgetutils.WidgetPendingIntents

class MediumRelevosWidgetUpdate(
    private val appContext: Context,
    private val widgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    private val widget: ActiveRelevosMediumWidget
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateAppWidget()

    suspend fun updateAppWidget() {
        val views = RemoteViews(appContext.packageName, R.layout.widget_active_relevos_medium)
        val currentUser = widget.userRepository.getCurrentUser()
        val isUserAuthorized = currentUser != null
        // Fetch errors become an empty list, which shows noActiveRelevosText and a count of 0. The
        // stable sort keeps fetch order among equal expiry times.
        val relevos = widget.injectedDependency.fetchActiveRelevos()
            .getOrDefault(emptyList()).sortedWith(MediumExpiryComparator())

        // QR taps carry a MEDIUM action that is separate from the root and login action below,
        // which both use the same string.
        views.setOnClickPendingIntent(
            R.id.qrCodeImage,
            WidgetPendingIntents.createWidgetPendingIntent(widget, appContext, appWidgetId, "android.appwidget.action.QR_CODE_IMAGE_CLICK_MEDIUM")
        )
        views.setOnClickPendingIntent(
            R.id.widgetRoot,
            WidgetPendingIntents.createWidgetPendingIntent(widget, appContext, appWidgetId, "android.appwidget.action.MEDIUM_ACTIVE_RELEVO_WIDGET_CLICKED")
        )
        views.setOnClickPendingIntent(
            R.id.loginBtn,
            WidgetPendingIntents.createWidgetPendingIntent(widget, appContext, appWidgetId, "android.appwidget.action.MEDIUM_ACTIVE_RELEVO_WIDGET_CLICKED")
        )

        views.setTextViewText(R.id.activeRelevosText, appContext.getString(R.string.active_relevos))
        views.setTextViewText(R.id.loginBtn, appContext.getString(R.string.log_in_btn))
        views.setTextViewText(R.id.noActiveRelevosText, appContext.getString(R.string.no_active_relevos_found_without_enters))
        // Set from the fetched list whatever the sign-in state.
        views.setTextViewText(R.id.activeRelevosCount, relevos.size.toString())

        views.setViewVisibility(R.id.noActiveRelevosText, if (relevos.isEmpty()) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.unauthorizedLayout, if (isUserAuthorized) View.GONE else View.VISIBLE)
        views.setViewVisibility(R.id.authorizedLayout, if (isUserAuthorized) View.VISIBLE else View.GONE)

        if (isUserAuthorized) {
            views.setViewVisibility(
                R.id.firstGardeVoLayout,
                if (relevos.isNotEmpty()) View.VISIBLE else View.GONE
            )
            // Row visibility follows size > index: 3 relevos show the first three rows and hide
            // the fourth and the overflow row, which needs five or more.
            views.setViewVisibility(R.id.secondGardeVoLayout, if (relevos.size > 1) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.thirdGardeVoLayout, if (relevos.size > 2) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.fourthGardeVoLayout, if (relevos.size > 3) View.VISIBLE else View.GONE)
            views.setViewVisibility(
                R.id.moreGardeVoLayout,
                if (relevos.size > 4) View.VISIBLE else View.GONE
            )

            // getOrNull passes null for rows past the end of the list rather than throwing.
            WidgetPendingIntents.bindGardeVoRow(
                views,
                appContext,
                R.id.firstGardeVoDaysLeft,
                R.id.firstGardeVoName,
                relevos.getOrNull(0)
            )
            WidgetPendingIntents.bindGardeVoRow(
                views,
                appContext,
                R.id.secondGardeVoDaysLeft,
                R.id.secondGardeVoName,
                relevos.getOrNull(1)
            )
            WidgetPendingIntents.bindGardeVoRow(
                views,
                appContext,
                R.id.thirdGardeVoDaysLeft,
                R.id.thirdGardeVoName,
                relevos.getOrNull(2)
            )
            WidgetPendingIntents.bindGardeVoRow(
                views,
                appContext,
                R.id.fourthGardeVoDaysLeft,
                R.id.fourthGardeVoName,
                relevos.getOrNull(3)
            )

            // Four rows are shown, so 6 relevos give 2 here and 2 relevos give -2, which is passed
            // on unchanged.
            val remainingCount = relevos.size - 4
            WidgetPendingIntents.bindRemainingCount(views, appContext, remainingCount)
        } else {
            // Without a user, all four rows and the overflow row stay hidden, even if relevos were
            // fetched.
            views.setViewVisibility(R.id.firstGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.secondGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.thirdGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.fourthGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.moreGardeVoLayout, View.GONE)
        }

        // Pushed once, after every view is configured.
        widgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Sorts by expiryTimeStamp ascending, smallest first; compareValues places nulls first if the
     * type allows them.
     */
    class MediumExpiryComparator : Comparator<RelevoProduct> {
        override fun compare(o1: RelevoProduct, o2: RelevoProduct): Int {
            return compareValues(o1.expiryTimeStamp, o2.expiryTimeStamp)
        }
    }

}
