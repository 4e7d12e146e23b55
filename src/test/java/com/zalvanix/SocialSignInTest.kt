package com.zalvanix

import android.app.Activity
import android.content.Intent
import android.widget.Button
import backend.StubServer
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.onDashboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Google and Facebook sign-in from the login screen, with the sign-in stand-ins answering for the providers. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    /** The account the app signed in as, asked of the server with the token the app stored. */
    private fun signedInUserId(): Int {
        val app = RuntimeEnvironment.getApplication() as App
        val user = app.userRepository.authenticatedUser.value!!
        return call(server, "GET", "users/${user.userId}", token = user.token).get("id").asInt
    }

    @Test
    fun aGoogleAccountLogsIn() {
        val activity = AppTestSupport.launchOnLogin()
        GoogleSignIn.signInAs("ida@example.ch", "google-id-token-ida")
        activity.findViewById<Button>(R.id.loginWithGoogleButton).performClick()
        // The system returns from Google's sign-in screen to the app's launcher.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        awaitUntil { onDashboard(activity) }

        // The server made the account from the ID token the app sent: the same token finds it again.
        val again = call(server, "POST", "login/google", """{"token":"google-id-token-ida"}""")
        assertEquals(again.getAsJsonObject("user").get("id").asInt, signedInUserId())
    }

    @Test
    fun aFacebookAccountLogsIn() {
        val activity = AppTestSupport.launchOnLogin()
        LoginManager.signInAs("facebook-token-jan")
        activity.findViewById<Button>(R.id.loginWithFacebookButton).performClick()
        awaitUntil { onDashboard(activity) }

        val again = call(server, "POST", "login/facebook", """{"token":"facebook-token-jan"}""")
        assertEquals(again.getAsJsonObject("user").get("id").asInt, signedInUserId())
    }
}
