/*
 * Works like the large variant but for the medium Relevos widget. onReceive lets the superclass
 * see the broadcast, then handles the medium QR action and the medium click action, both of which
 * open MainActivity in a new task. Only the QR path checks for a current user and marks the launch
 * with fromWidget when one exists. onUpdate starts one IO coroutine per widget id that runs the
 * MediumRelevosWidgetUpdate block with this provider, so rendering finishes after onUpdate has
 * returned.
 */
package com.zalvanix.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import api.ProductApi
import app.widget.MediumRelevosWidgetUpdate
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

class ActiveRelevosMediumWidget : SmallWidgetProvider() {
    private val job = Job()
    /**
     * All coroutines launched here share this scope and its one Job on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var injectedDependency: ProductApi

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        when (intent?.action) {
            "android.appwidget.action.QR_CODE_IMAGE_CLICK_MEDIUM" -> {
                // When getCurrentUser returns null the extra is omitted, so MainActivity receives
                // the same intent as for a plain widget tap.
                val isLogged =
                    userRepository.getCurrentUser() != null

                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if (isLogged) putExtra("fromWidget", true)
                }
                context?.startActivity(intent)
            }

            "android.appwidget.action.MEDIUM_ACTIVE_RELEVO_WIDGET_CLICKED" -> {
                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // A null context skips the launch without error because of the safe call.
                context?.startActivity(intent)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Utility.changeLocale runs on the calling thread before each coroutine is launched, once
        // per id.
        for (appWidgetId in appWidgetIds) {
            Utility.changeLocale(context)
            scope.launch(
                block = MediumRelevosWidgetUpdate(context, appWidgetManager, appWidgetId, this)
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
