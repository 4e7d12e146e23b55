/*
 * Checks the dialogs the dashboard opens on its own at launch, each caused by server state set up
 * before the launch. Each test signs a user in through ScanSupport.signIn, with flags for a SEPA
 * mandate and for read notes. It then launches MainActivity and polls the navigation controller
 * until the expected dialog is the current destination. The server is started fresh for every test
 * and stopped after it, so changes made to its data do not carry over to the next test.
 */
package com.zalvanix

import android.view.View
import android.widget.TextView
import backend.StubServer
import com.google.gson.JsonObject
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.ScanSupport.signIn
import com.zalvanix.ScanSupport.top
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the dashboard asks on start: update the app, complete the profile, read the latest note (and its badge). */
@RunWith(RobolectricTestRunner::class)
class DashboardPromptsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewerRequiredVersionOpensTheUpdateDialog() {
        signIn(server, "anna@example.ch")
        // The server now requires a version above the installed 1.0.0.
        (StubServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server) as JsonObject)
            .addProperty("androidVersion", "1.1.0")
        val activity = AppTestSupport.launch()
        awaitUntil { nav(activity).currentDestination?.id == R.id.updateDialog }
    }

    @Test
    fun aUserWithoutPaymentMethodIsAskedToCompleteTheProfile() {
        // sepa = false leaves the account without a payment method, which is the case this prompt
        // is about.
        signIn(server, "bruno@example.ch", sepa = false)
        val activity = AppTestSupport.launch()
        awaitUntil { nav(activity).currentDestination?.id == R.id.completeProfileDialog }
    }

    @Test
    fun theWelcomeNoteAndTheCompleteProfilePromptShowOneAfterTheOther() {
        signIn(server, "dana@example.ch", sepa = false, readNotes = false)
        val activity = AppTestSupport.launch()
        // Both prompts open, in whichever order their replies arrive; closing the one on top shows the other.
        val closers = mapOf(R.id.notificationDialog to R.id.notificationClose, R.id.completeProfileDialog to R.id.ivCross)
        // Checking the back stack rather than the current destination waits for both dialogs,
        // whichever ends up on top.
        awaitUntil { nav(activity).currentBackStack.value.map { it.destination.id }.containsAll(closers.keys) }
        val shown = nav(activity).currentDestination!!.id
        // closers maps each dialog to its own close button, so whichever dialog is on top is
        // closed correctly; the one remaining key is then expected on top.
        top(activity).findViewById<View>(closers.getValue(shown)).performClick()
        awaitUntil { nav(activity).currentDestination?.id == (closers.keys - shown).single() }
    }

    @Test
    fun theLatestUnreadNoteIsShownAndCountedOnTheBadge() {
        signIn(server, "chris@example.ch", readNotes = false)
        val activity = AppTestSupport.launch()
        awaitUntil { nav(activity).currentDestination?.id == R.id.notificationDialog }
        // The dialog's views are reached through top(activity); the title must be the text of the
        // note the server holds.
        assertEquals("Willkommen", top(activity).findViewById<TextView>(R.id.notificationTitle).text.toString())
        awaitUntil { activity.findViewById<View>(R.id.notificationsBadge).visibility == View.VISIBLE }
        // The count is shown with a space on each side, so one unread note reads " 1 ".
        assertEquals(" 1 ", activity.findViewById<TextView>(R.id.unreadNotificationsCount).text.toString())
    }
}
