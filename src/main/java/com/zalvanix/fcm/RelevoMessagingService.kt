/*
 * Receives Firebase Cloud Messaging data messages, turns them into system notifications that open
 * MainActivity, and passes refreshed registration tokens to MessagingViewModel. onCreate has to
 * run first: it injects viewModelFactory from the application's injector and creates the view
 * model that onNewToken uses. onMessageReceived converts the data map to JSON and hands it to
 * showNotification. It then sends a local NOTIFICATION_RECEIVED broadcast inside the app process.
 */
package com.zalvanix.fcm

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.utils.lifecycle.ViewModelFactory
import dagger.android.HasAndroidInjector as InjectorOwner
import fcm.MessagingViewModel
import fcm.NotificationHelper
import fcm.updateToken
import injection.Injector
import app.util.AppUtils.Companion.launchInViewModelWithContext as launch
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory
import javax.inject.Inject

class RelevoMessagingService : FirebaseMessagingService() {

    private val logger = LoggerFactory.getLogger(RelevoMessagingService::class.java)

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<MessagingViewModel>
    /**
     * Set only in onCreate after injection, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: MessagingViewModel

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with no data payload are ignored, so they produce neither a notification nor a
        // broadcast.
        if (remoteMessage.data.isNotEmpty()) {
            try {
                showNotification(JSONObject(remoteMessage.data))
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(Intent("NOTIFICATION_RECEIVED"))
            } catch (e: Exception) {
                // A non-JSON exception thrown by showNotification skips the broadcast and is only
                // logged.
                logger.error("Exception: ${e.localizedMessage}")
            }
        }
    }

    override fun onNewToken(newToken: String) {
        // The token update runs through the view model's launch helper on messagingDispatcher, not
        // directly on the callback thread.
        viewModel.launch(viewModel.messagingDispatcher) {
            viewModel.updateToken(newToken)
        }
    }

    fun showNotification(data: JSONObject) {
        try {
            val title = "" + data.getString("title")
            val message = "" + data.getString("body")
            // Only a target equal to "SCANNER" marks the notification as coming from the widget; a
            // missing target counts as false.
            val widget = if (data.has("target")) data.getString("target") == "SCANNER" else false
            val notificationUtils = NotificationHelper(applicationContext)
            val resultIntent = Intent(applicationContext, MainActivity::class.java)
            // MainActivity receives either the boolean fromWidget extra or the FromNotification
            // string extra, never both.
            if (widget) resultIntent.putExtra("fromWidget", widget)
            else resultIntent.putExtra("FromNotification", "Something")
            resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            notificationUtils.showNotification(title, message, resultIntent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        val app = application
        // The application must provide the injector for this service
        if (app !is InjectorOwner) {
            throw RuntimeException(String.format("%s does not implement %s",
                    app.javaClass.canonicalName, InjectorOwner::class.java.canonicalName))
        }
        // Injection fills viewModelFactory, which the create call below relies on.
        Injector.inject(this, app)
        super.onCreate()
        viewModel = viewModelFactory.create(MessagingViewModel::class.java)
    }
}
