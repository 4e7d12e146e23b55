/*
 * Handles the small Relevos widget in the same way as its medium and large versions. Broadcasts
 * reach the superclass first, and then two small-size action strings are matched. The QR tap adds
 * fromWidget to the MainActivity intent only for a logged-in user, while the widget tap opens
 * MainActivity plainly. Refreshes are handed off: each id in onUpdate gets its own coroutine on
 * the IO dispatcher that runs ActiveRelevosSmallUpdater with the context, manager, id and this
 * provider.
 */
package com.zalvanix.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import api.ProductApi
import app.widget.ActiveRelevosSmallUpdater
import app.widget.SmallWidgetProvider
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.Utility
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implementation of App Widget functionality.
 */
class ActiveRelevosSmallWidget : SmallWidgetProvider() {
    private val job = Job()
    /**
     * The scope is tied to one Job, so every coroutine launched by this provider shares it and
     * runs on Dispatchers.IO.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var injectedDependency: ProductApi

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        when (intent?.action) {
            "android.appwidget.action.QR_CODE_IMAGE_CLICK_SMALL" -> {
                // This branch needs userRepository injected beforehand; a non-null current user is
                // the only case that sets the extra.
                val isLogged =
                    userRepository.getCurrentUser() != null

                // The local intent shadows the parameter, so startActivity receives this new
                // MainActivity intent rather than the broadcast.
                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if (isLogged) putExtra("fromWidget", true)
                }
                context?.startActivity(intent)
            }

            "android.appwidget.action.SMALL_ACTIVE_RELEVO_WIDGET_CLICKED" -> {
                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context?.startActivity(intent)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // An empty id array launches nothing; otherwise each id gets its own concurrent coroutine.
        for (appWidgetId in appWidgetIds) {
            Utility.changeLocale(context)
            scope.launch(
                block = ActiveRelevosSmallUpdater(context, appWidgetManager, appWidgetId, this)
            )
        }
    }

    override fun onEnabled(context: Context) {
        /**
         * Enter relevant functionality for when the first widget is created
         */
    }

    override fun onDisabled(context: Context) {
        /**
         * Enter relevant functionality for when the last widget is disabled
         */
    }
}
