/*
 * Checks that logging in as a user who has not accepted the terms leads to the terms screen, and
 * that accepting there is saved on the server. The account is registered, given a SEPA mandate and
 * has its notes marked read through direct HTTP calls before the login form is used. The test
 * waits for the dashboard and then for the terms destination, and accepts. Finally it logs in over
 * HTTP to read isTermsAccepted from the server's user object.
 */
package com.zalvanix

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.AppTestSupport.onDashboard
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An existing user who has not accepted the terms gets the terms screen, accepts, and returns to the dashboard. */
@RunWith(RobolectricTestRunner::class)
class OutsideTermsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun unacceptedTermsAreAskedForAndAccepted() {
        val registered = call(server, "POST", "register", """{"email":"kurt@example.ch","password":"secret12"}""")
        // A paying user with no unread note: no dashboard prompt can open over the terms screen.
        val token = registered.get("token").asString
        call(server, "POST", "users/${registered.getAsJsonObject("user").get("id").asInt}/payments/sepa",
            """{"firstName":"Kurt","lastName":"Test","iban":"CH9300762011623852957"}""", token)
        call(server, "POST", "notifications/set-read-status", "{}", token)
        val activity = AppTestSupport.launchOnLogin()
        activity.findViewById<EditText>(R.id.etEmail).setText("kurt@example.ch")
        activity.findViewById<EditText>(R.id.etPassword).setText("secret12")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.tvLogin).performClick()
        awaitUntil { onDashboard(activity) }
        // The terms screen opens on top of the dashboard, so the two waits come in this order.
        awaitUntil { nav(activity).currentDestination?.id == R.id.outsideTermsFragment }
        // Checking the switch accepts the terms; the looper then moves past the click guard before
        // continue is pressed.
        activity.findViewById<CompoundButton>(R.id.termsAndConditionsSwitch).isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.continueButton).performClick()
        // Waits for both leaving the terms destination and being back on the dashboard.
        awaitUntil { nav(activity).currentDestination?.id != R.id.outsideTermsFragment && onDashboard(activity) }
        // The dashboard stays: the terms screen does not come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(R.id.outsideTermsFragment, nav(activity).currentDestination?.id)

        // A fresh login over HTTP reads the flag stored on the server, separate from anything the
        // app holds.
        val again = call(server, "POST", "login", """{"email":"kurt@example.ch","password":"secret12"}""")
        assertTrue(again.getAsJsonObject("user").get("isTermsAccepted").asBoolean)
    }
}
