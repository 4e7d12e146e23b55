/*
 * Drives the developer URL-picker activity under Robolectric against a stub backend. The pick
 * helper starts the picker with a deep-link URI and an extra, types a URL, waits past the click
 * debounce and taps the confirm button. The first test checks that the URL is stored, the flag is
 * set, and MainActivity restarts carrying the same data and extra, then that a later sign-up
 * reaches the newly picked stub server. The second test checks that a malformed URL changes
 * nothing. tearDown resets AppFlags.urlPicked because that global flag outlives each activity.
 */
package com.zalvanix

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.screens.splash.MainActivity
import devsettings.PickApiUrlActivity
import flags.AppFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The developer screen that picks the API base URL, started directly as the system would. */
@RunWith(RobolectricTestRunner::class)
class PickApiUrlTest {
    /**
     * A fresh stub backend per test, started in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        // The flag lives outside any activity, so a pick in one test would otherwise still be set
        // when the malformed-URL test asserts it is false.
        AppFlags.urlPicked = false
        server.stop()
    }

    private fun pick(url: String): PickApiUrlActivity {
        // The URI and the fromWidget extra are what the first test expects to find again on the
        // restart intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), PickApiUrlActivity::class.java)
            .setData(Uri.parse("https://zalvanix.example/scan/ABC")).putExtra("fromWidget", true)
        // setup() drives create, start and resume, so the views exist before they are looked up.
        val activity = Robolectric.buildActivity(PickApiUrlActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.urlInput).setText(url)
        // The buttons ignore clicks within a second of the last one (counted from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<Button>(R.id.dialogYes).performClick()
        // Runs the work the click posted, such as the restart or the toast, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aGoodUrlIsStoredAndMainActivityRestartsWithTheOriginalIntentOnThePickedBackend() {
        // A second stub server on an ephemeral port, separate from setUp's, so a request can be
        // attributed to one server or the other.
        val picked = StubServer.start(0)
        val url = picked.baseUrl().removeSuffix("/")
        val activity = pick(url)

        assertTrue(AppFlags.urlPicked && activity.isFinishing)
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals("$url/", app.userRepository.string("lastEnteredApiUrl"))
        // Takes the first intent the activity started.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals("https://zalvanix.example/scan/ABC", restart.dataString)
        assertTrue(restart.getBooleanExtra("fromWidget", false))

        // A sign-up made after the pick goes to the picked backend, not the one the app started with.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<EditText>(R.id.emailTextInput).setText("pia@example.ch")
        main.findViewById<EditText>(R.id.passwordTextInput).setText("secret12")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.findViewById<Button>(R.id.continueButton).performClick()
        // Reaching the payment step shows that sign-up has been answered by a backend.
        awaitUntil { AppTestSupport.nav(main).currentDestination?.id == R.id.signUpPaymentFragment }
        val login = """{"email":"pia@example.ch","password":"secret12"}"""
        try {
            // The account exists only where sign-up went, so a login there yields a token while
            // the startup server answers without one.
            assertTrue(call(picked, "POST", "login", login).has("token"))
            assertFalse(call(server, "POST", "login", login).has("token"))
        } finally {
            // Stopped here because tearDown stops only the setUp server, even when an assertion
            // fails.
            picked.stop()
        }
    }

    @Test
    fun aMalformedUrlShowsTheErrorAndStays() {
        // Has no scheme, which the picker's pattern rejects.
        val activity = pick("localhost:8080")

        assertEquals("Url is not matching the pattern.", activity.findViewById<EditText>(R.id.urlInput).error)
        assertEquals("URL is not valid!", ShadowToast.getTextOfLatestToast())
        assertFalse(AppFlags.urlPicked || activity.isFinishing)
        // Null means the picker started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
