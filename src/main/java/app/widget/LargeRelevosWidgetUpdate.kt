/*
 * Renders one instance of the large active-relevos widget. Because the class is a suspend
 * (CoroutineScope) -> Unit, an instance can be handed to any caller that runs such lambdas; invoke
 * ignores the scope and calls updateAppWidget. That method looks up the current user and fetches
 * and sorts the relevos. It then builds a RemoteViews with click intents, labels, up to seven rows
 * and an overflow row, and finally pushes it to AppWidgetManager for appWidgetId.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.session.getCurrentUser
import com.zalvanix.widgets.ActiveRelevosLargeWidget
import kotlinx.coroutines.CoroutineScope
import widgetutils.WidgetPendingIntents

class LargeRelevosWidgetUpdate(private val appContext: Context,
                               private val widgetManager: AppWidgetManager,
                               private val appWidgetId: Int, private val widget: ActiveRelevosLargeWidget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateAppWidget()

    suspend fun updateAppWidget() {
        val views = RemoteViews(appContext.packageName, R.layout.widget_active_relevos_large)
        val currentUser = widget.userRepository.getCurrentUser() // Check auth
        val isUserAuthorized = currentUser != null
        // A failed fetch falls back to an empty list, so the widget still renders, showing the
        // empty state. sortedWith is stable, so relevos with equal expiry times keep their fetch
        // order.
        val relevos = widget.injectedDependency.fetchActiveRelevos().getOrDefault(emptyList()).sortedWith(LargeExpiryComparator())

        views.setOnClickPendingIntent(
            R.id.qrCodeImage,
            WidgetPendingIntents.createWidgetPendingIntent(widget, appContext, appWidgetId, "android.appwidget.action.QR_CODE_IMAGE_CLICK_LARGE")
        )
        // The root and the login button share one action string, so tapping either sends the same
        // action.
        views.setOnClickPendingIntent(
            R.id.widgetRoot,
            WidgetPendingIntents.createWidgetPendingIntent(widget, appContext, appWidgetId, "android.appwidget.action.LARGE_ACTIVE_RELEVO_WIDGET_CLICKED")
        )
        views.setOnClickPendingIntent(
            R.id.loginBtn,
            WidgetPendingIntents.createWidgetPendingIntent(widget, appContext, appWidgetId, "android.appwidget.action.LARGE_ACTIVE_RELEVO_WIDGET_CLICKED")
        )

        views.setTextViewText(R.id.scanLabel, appContext.getString(R.string.scan))
        views.setTextViewText(R.id.activeRelevosText, appContext.getString(R.string.active_relevos))
        views.setTextViewText(R.id.loginBtn, appContext.getString(R.string.log_in_btn))
        views.setTextViewText(R.id.noActiveRelevosText, appContext.getString(R.string.no_active_relevos_found_without_enters))
        // The count is set from the fetched list even when no user is signed in.
        views.setTextViewText(R.id.activeRelevosCount, relevos.size.toString())

        views.setViewVisibility(R.id.noActiveRelevosText, if (relevos.isEmpty()) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.unauthorizedLayout, if (isUserAuthorized) View.GONE else View.VISIBLE)
        views.setViewVisibility(R.id.authorizedLayout, if (isUserAuthorized) View.VISIBLE else View.GONE)

        if (isUserAuthorized) {
            // Row n is shown when more than n-1 relevos exist, and the overflow row when more than
            // seven do. For example, 9 relevos make all seven rows and the overflow row visible.
            views.setViewVisibility(R.id.firstGardeVoLayout, if (relevos.isNotEmpty()) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.secondGardeVoLayout, if (relevos.size > 1) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.thirdGardeVoLayout, if (relevos.size > 2) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.fourthGardeVoLayout, if (relevos.size > 3) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.fifthGardeVoLayout, if (relevos.size > 4) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.sixthGardeVoLayout, if (relevos.size > 5) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.seventhGardeVoLayout, if (relevos.size > 6) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.moreGardeVoLayout, if (relevos.size > 7) View.VISIBLE else View.GONE)

            // getOrNull hands null to bindGardeVoRow for indices past the end instead of throwing;
            // with 5 relevos, indices 5 and 6 receive null.
            WidgetPendingIntents.bindGardeVoRow(views, appContext, R.id.firstGardeVoDaysLeft, R.id.firstGardeVoName, relevos.getOrNull(0))
            WidgetPendingIntents.bindGardeVoRow(views, appContext, R.id.secondGardeVoDaysLeft, R.id.secondGardeVoName, relevos.getOrNull(1))
            WidgetPendingIntents.bindGardeVoRow(views, appContext, R.id.thirdGardeVoDaysLeft, R.id.thirdGardeVoName, relevos.getOrNull(2))
            WidgetPendingIntents.bindGardeVoRow(views, appContext, R.id.fourthGardeVoDaysLeft, R.id.fourthGardeVoName, relevos.getOrNull(3))
            WidgetPendingIntents.bindGardeVoRow(views, appContext, R.id.fifthGardeVoDaysLeft, R.id.fifthGardeVoName, relevos.getOrNull(4))
            WidgetPendingIntents.bindGardeVoRow(views, appContext, R.id.sixthGardeVoDaysLeft, R.id.sixthGardeVoName, relevos.getOrNull(5))
            WidgetPendingIntents.bindGardeVoRow(views, appContext, R.id.seventhGardeVoDaysLeft, R.id.seventhGardeVoName, relevos.getOrNull(6))

            // Not clamped: 9 relevos give 2, while 3 relevos give -4, which is passed on as is.
            val remainingCount = relevos.size - 7
            WidgetPendingIntents.bindRemainingCount(views, appContext, remainingCount)
        } else {
            // When signed out, every row and the overflow row are hidden, however many relevos
            // were fetched.
            views.setViewVisibility(R.id.firstGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.secondGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.thirdGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.fourthGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.fifthGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.sixthGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.seventhGardeVoLayout, View.GONE)
            views.setViewVisibility(R.id.moreGardeVoLayout, View.GONE)
        }
        // Runs last so the widget receives the fully built views in a single update.
        widgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Orders by expiryTimeStamp ascending, smallest first; if the field is nullable, compareValues
     * puts nulls first.
     */
    class LargeExpiryComparator : Comparator<RelevoProduct> {
        override fun compare(o1: RelevoProduct, o2: RelevoProduct): Int {
            return compareValues(o1.expiryTimeStamp, o2.expiryTimeStamp)
        }
    }
}
