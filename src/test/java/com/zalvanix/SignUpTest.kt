/*
 * Types an e-mail and password into the first screen, lets two seconds pass and taps continue,
 * then waits for the payment step. It then logs in through the API with the same credentials to
 * check the account exists on the server.
 */
package com.zalvanix

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.nav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Sign up with e-mail: the account is registered and the payment step opens. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signUpRegistersAndOpensThePaymentStep() {
        val activity = AppTestSupport.launch()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.emailTextInput).setText("cara@example.ch")
        activity.findViewById<EditText>(R.id.passwordTextInput).setText("secret12")
        // The button ignores clicks within a second of the last one (counted from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<Button>(R.id.continueButton).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.signUpPaymentFragment }

        // A successful login with the typed password shows the app registered the account, and the
        // e-mail in the answer is compared.
        val login = call(server, "POST", "login", """{"email":"cara@example.ch","password":"secret12"}""")
        assertEquals("cara@example.ch", login.getAsJsonObject("user").get("email").asString)
    }
}
