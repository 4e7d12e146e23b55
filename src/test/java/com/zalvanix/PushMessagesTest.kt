/*
 * Tests the push path under Robolectric against a stub backend that each test starts and stops.
 * Each test hands RelevoMessagingService an intent shaped like a messaging-library event through
 * deliver, then checks the result. A data message must post one notification on channel "236"
 * whose tap intent opens MainActivity, and must fire exactly one local NOTIFICATION_RECEIVED
 * broadcast. A new token must reach the server carrying the locale and currency set beforehand in
 * the user repository.
 */
package com.zalvanix

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.StubServer
import com.google.firebase.messaging.FirebaseMessagingService
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.fcm.RelevoMessagingService
import com.zalvanix.screens.splash.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push: a data message becomes a notification and a local broadcast; a new token reaches the server. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    /** Starts the service as the system does when the messaging library hands it an event. */
    private fun deliver(intent: Intent) {
        // create() runs the service's onCreate, and startCommand passes the intent to
        // onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(RelevoMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun aDataMessagePostsANotificationThatOpensTheAppAndTellsTheApp() {
        var received = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received++ }
        }, IntentFilter("NOTIFICATION_RECEIVED"))

        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("google.message_id", "m1").putExtra("title", "Bowl due").putExtra("body", "Return it today"))
        // Runs whatever the service queued on the main looper, so the notification and the
        // broadcast exist before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(NotificationManager::class.java)
        // single() fails the test if the message posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("236", notification.channelId)
        assertEquals("Bowl due", shadowOf(notification).contentTitle)
        // The content intent is a PendingIntent; its shadow exposes the Intent it wraps.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertTrue(tap.getStringExtra("FromNotification").orEmpty().isNotEmpty())
        // Counts deliveries to the receiver registered above, so both a missing broadcast and a
        // duplicate one fail.
        assertEquals(1, received)
    }

    @Test
    fun aNewTokenReachesTheServerWithLanguageAndCurrency() {
        app.userRepository.updateLocale("en")
        app.userRepository.updateCurrency("CHF")
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "device-token-1"))
        // Registration is asynchronous, so the test polls until the server knows the token, then
        // reads the stored record.
        awaitUntil { server.device("device-token-1") != null }
        val device = server.device("device-token-1")
        assertEquals("en", device.get("lang").asString)
        assertEquals("CHF", device.get("currency").asString)
    }
}
