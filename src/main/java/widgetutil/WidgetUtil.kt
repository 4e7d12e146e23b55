package widgetutil

import android.app.PendingIntent
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoProduct
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.until

/**
 * A broadcast to [widget]'s own class with [action]; its onReceive handles the tap. The widget id
 * is the request code, so each placed widget keeps its own intents.
 */
fun createPendingIntent(widget: AppWidgetProvider, context: Context, appWidgetId: Int, action: String): PendingIntent {
    val intent = Intent(context, widget.javaClass).setAction(action)
    return PendingIntent.getBroadcast(
        context, appWidgetId, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/** [createPendingIntent] for the widget the call is made from. */
@JvmName("createSelfPendingIntent")
fun AppWidgetProvider.createPendingIntent(context: Context, appWidgetId: Int, action: String): PendingIntent =
    createPendingIntent(this, context, appWidgetId, action)

/** One item row: the item's name and the days left until it must be returned. */
fun RemoteViews.bindProduct(context: Context, daysLeftId: Int, nameId: Int, product: RelevoProduct?) {
    if (product == null) return
    setTextViewText(nameId, product.productName ?: "")
    val daysLeft = product.expiryTimeStamp?.let {
        Clock.System.now().until(it, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).toInt()
    }
    setTextViewText(
        daysLeftId,
        when {
            daysLeft == null -> ""
            daysLeft > 1 -> context.getString(R.string.more_days_left, daysLeft)
            daysLeft == 1 -> context.getString(R.string.one_days_left)
            else -> context.getString(R.string.no_days_left)
        }
    )
}

/** The "+N" line for the items beyond the rows shown. */
fun RemoteViews.bindRemainingCount(context: Context, remainingCount: Int) {
    setTextViewText(R.id.moreGardeVoCount, context.getString(R.string.plus_count, remainingCount))
}
