/*
 * Logs in through the login form, against a server with one registered account, and checks two
 * results. First, the access token is stored in the default shared preferences under
 * UserRepository.accessTokenKey. Second, a new launch of the activity goes straight to the
 * dashboard using that stored session.
 */
package com.zalvanix

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.onDashboard
import com.zalvanix.session.UserRepository
import android.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Log in with e-mail: the token is stored and the dashboard opens; a restart opens it again. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        AppTestSupport.call(server, "POST", "register", """{"email":"anna@example.ch","password":"secret12"}""")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun logInOpensTheDashboardAndARestartKeepsIt() {
        val activity = AppTestSupport.launchOnLogin()
        activity.findViewById<EditText>(R.id.etEmail).setText("anna@example.ch")
        activity.findViewById<EditText>(R.id.etPassword).setText("secret12")
        // The login button ignores clicks within a second of the last one (counted from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<Button>(R.id.tvLogin).performClick()
        // The dashboard opens only after the login reply arrives, so this polls instead of
        // asserting at once.
        awaitUntil { onDashboard(activity) }

        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // orEmpty covers a null stored value; a missing or empty token fails the assertion.
        assertTrue(prefs.getString(UserRepository.accessTokenKey, "").orEmpty().isNotEmpty())
        val again = AppTestSupport.launch()
        // No waiting here: the second launch must already be on the dashboard when setup returns.
        assertTrue(onDashboard(again))
    }
}
