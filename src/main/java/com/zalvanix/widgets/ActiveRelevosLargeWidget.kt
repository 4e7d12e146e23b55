/*
 * Routes taps on the large Relevos widget and starts its refreshes. onReceive first passes the
 * broadcast to the superclass, then matches two custom actions. A QR code tap opens MainActivity
 * and adds a fromWidget flag only when a current user exists; a general tap opens it without
 * extras. onUpdate starts one coroutine per widget id on the IO dispatcher, each running the
 * LargeRelevosWidgetUpdate block with the manager, the id and this provider, and returns without
 * waiting for them.
 */
package com.zalvanix.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import api.ProductApi
import app.widget.LargeRelevosWidgetUpdate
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

class ActiveRelevosLargeWidget : SmallWidgetProvider() {
    private val job = Job()
    /**
     * Every update coroutine from this provider shares this scope and its single Job, so the work
     * runs on the IO pool rather than the thread that delivered the broadcast.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var injectedDependency: ProductApi

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        when (intent?.action) {
            "android.appwidget.action.QR_CODE_IMAGE_CLICK_LARGE" -> {
                // userRepository must already be injected when this branch runs; a null current
                // user counts as logged out.
                val isLogged = userRepository.getCurrentUser() != null
                val intent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK is required because the activity is started from a receiver
                    // context, not from an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if (isLogged) putExtra("fromWidget", true)
                }
                context?.startActivity(intent)
            }

            "android.appwidget.action.LARGE_ACTIVE_RELEVO_WIDGET_CLICKED" -> {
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
        for (appWidgetId in appWidgetIds) {
            Utility.changeLocale(context)
            // With three widget ids, three independent coroutines start, in no guaranteed
            // completion order.
            scope.launch(
                block = LargeRelevosWidgetUpdate(context, appWidgetManager, appWidgetId, this)
            )
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
