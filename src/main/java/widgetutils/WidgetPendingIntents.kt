/*
 * Static forwarders that let Java callers reach the widgetutil extension functions without
 * extension syntax. Each one passes its arguments through unchanged, with the RemoteViews moved
 * into the receiver position.
 */
package widgetutils

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.zalvanix.domain.models.RelevoProduct
import widgetutil.bindProduct
import widgetutil.bindRemainingCount
import widgetutil.createPendingIntent

/** The widgetutil helpers with the views passed first, as the medium and large updaters call them. */
object WidgetPendingIntents {
    @JvmStatic
    fun createWidgetPendingIntent(widget: AppWidgetProvider, context: Context, appWidgetId: Int, action: String) =
        createPendingIntent(widget, context, appWidgetId, action)

    /**
     * A null product returns before anything is set, so the row keeps its earlier texts.
     */
    @JvmStatic
    fun bindGardeVoRow(views: RemoteViews, context: Context, daysLeftId: Int, nameId: Int, product: RelevoProduct?) =
        views.bindProduct(context, daysLeftId, nameId, product)

    @JvmStatic
    fun bindRemainingCount(views: RemoteViews, context: Context, remainingCount: Int) =
        views.bindRemainingCount(context, remainingCount)
}
