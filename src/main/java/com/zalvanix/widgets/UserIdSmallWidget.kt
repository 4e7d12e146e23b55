/*
 * Renders the small user-id widget and handles its taps. onUpdate rebuilds each placed instance: a
 * non-empty TOKEN preference chooses between the signed-in and signed-out layouts, and the id
 * stored under relevoUserIdKey is written into the text. Every instance gets four click targets
 * whatever the sign-in state, each a pending intent whose custom action onReceive matches. The QR
 * image opens MainActivity asking for the QR dialog, the root and login button open it plainly,
 * and the copy button puts the id on the clipboard without opening the app.
 */
package com.zalvanix.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.activity.l_2
import com.zalvanix.R
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.utils.Utility
import widgetutil.createPendingIntent
import preferences.AppPreferences

class UserIdSmallWidget : AppWidgetProvider() {

    init {
        l_2.e(UserIdSmallWidget::class.java)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { appWidgetId ->
            val appPreferences = AppPreferences.getPreferences(context)
            Utility.changeLocale(context)

            val widgetUserId = RemoteViews(context.packageName, R.layout.user_id_small_widget).apply {

                // A null default and an empty value both count as signed out.
                val isAuthorized = !appPreferences.getString("TOKEN", null).isNullOrEmpty()

                setViewVisibility(R.id.unauthorizedLayout, if (isAuthorized) View.GONE else View.VISIBLE)
                setViewVisibility(R.id.authorizedLayout, if (isAuthorized) View.VISIBLE else View.GONE)

                // The id is read at update time, so a changed id appears only after the next
                // update.
                setTextViewText(R.id.relevoUserIdTxt, appPreferences.getString("relevoUserIdKey", null))
                setTextViewText(R.id.loginBtn, context.getString(R.string.log_in_btn))
                setTextViewText(R.id.activeRelevosText, context.getString(R.string.my_relevo_user_id_with_enter))
                setTextViewText(R.id.copyBtn, context.getString(R.string.copyy))

                setOnClickPendingIntent(
                    R.id.qrCodeImage, createPendingIntent(
                        context,
                        appWidgetId,
                        "android.appwidget.action.SMALL_USER_ID_WIDGET_USER_ID_QR_DIALOG_CLICKED"
                    )
                )
                // The login button and the root share one action, so both taps behave the same.
                setOnClickPendingIntent(
                    R.id.loginBtn, createPendingIntent(
                        context,
                        appWidgetId,
                        "android.appwidget.action.SMALL_USER_ID_WIDGET_CLICKED"
                    )
                )
                setOnClickPendingIntent(
                    R.id.widgetRoot, createPendingIntent(
                        context,
                        appWidgetId,
                        "android.appwidget.action.SMALL_USER_ID_WIDGET_CLICKED"
                    )
                )
                setOnClickPendingIntent(
                    R.id.copyBtn, createPendingIntent(
                        context,
                        appWidgetId,
                        "android.appwidget.action.SMALL_USER_ID_WIDGET_COPY_CLICKED"
                    )
                )
            }
            appWidgetManager.updateAppWidget(appWidgetId, widgetUserId)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Standard widget actions are handled by the base class before the custom ones below.
        super.onReceive(context, intent)

        // A null context stops here, after the base handling, so none of the custom actions run.
        if (context == null) return

        when (intent?.action) {
            "android.appwidget.action.SMALL_USER_ID_WIDGET_USER_ID_QR_DIALOG_CLICKED" -> {
                val i = Intent(context, MainActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Asks MainActivity to open the QR dialog; the plain click action further down
                // starts it without this extra.
                i.putExtra("openQrCodeDialog", true)
                context.startActivity(i)

            }
            "android.appwidget.action.SMALL_USER_ID_WIDGET_COPY_CLICKED" -> {
                val appPreferences = AppPreferences.getPreferences(context)
                // The id is read again at tap time rather than taken from the widget text, so the
                // copied value is the current preference, which may differ from what the widget
                // last showed.
                val userId = appPreferences.getString("relevoUserIdKey", null)

                // A null clipboard service only skips the copy; the toast below is still shown.
                val clipboard: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText(context.getString(R.string.copied), userId)
                clipboard?.setPrimaryClip(clip)

                Toast.makeText(
                    context,
                    context.getString(R.string.copied),
                    Toast.LENGTH_SHORT
                ).show()
            }
            "android.appwidget.action.SMALL_USER_ID_WIDGET_CLICKED" -> {
                val i = Intent(context, MainActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Same launch as the QR branch but with no extra, so MainActivity opens in its
                // default state.
                context.startActivity(i)

            }
        }
    }

    override fun onDisabled(context: Context) {
    }

}
