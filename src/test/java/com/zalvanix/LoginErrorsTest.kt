package com.zalvanix

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.screens.splash.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The code's own errors on the log-in and sign-up forms: field errors before any request, server messages after. */
@RunWith(RobolectricTestRunner::class)
class LoginErrorsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        AppTestSupport.call(server, "POST", "register", """{"email":"anna@example.ch","password":"secret12"}""")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Takes view ids rather than views, so the login form (etEmail, etPassword, tvLogin) and the
     * sign-up form (emailTextInput, passwordTextInput, continueButton) share the same steps.
     */
    private fun submit(activity: MainActivity, email: Int, password: Int, button: Int, emailText: String, passwordText: String) {
        activity.findViewById<EditText>(email).setText(emailText)
        activity.findViewById<EditText>(password).setText(passwordText)
        // The buttons ignore clicks within a second of the last one (counted from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<Button>(button).performClick()
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val activity = AppTestSupport.launchOnLogin()
        submit(activity, R.id.etEmail, R.id.etPassword, R.id.tvLogin, "anna@example.ch", "wrong-pass")
        // The toast only appears after the server replies, so the test polls for it before
        // comparing the text.
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong e-mail or password", ShadowToast.getTextOfLatestToast())
        // Still on the login fragment: the wrong password did not navigate anywhere.
        assertEquals(R.id.loginFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun anEmptyEmailShowsTheFieldErrorWithoutARequest() {
        val activity = AppTestSupport.launchOnLogin()
        submit(activity, R.id.etEmail, R.id.etPassword, R.id.tvLogin, "", "secret12")
        // Waiting for the field error keeps the assertion from running before the click has been
        // handled.
        awaitUntil { activity.findViewById<EditText>(R.id.etEmail).error != null }
        assertEquals(activity.getString(R.string.enter_email), activity.findViewById<EditText>(R.id.etEmail).error)
        // No toast at all: the empty address was stopped before any server message could be shown.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signingUpATakenEmailShowsTheServersMessage() {
        val activity = AppTestSupport.launch()
        // With no stored session, launch() ends on the sign-up fragment, as the last assertion
        // checks; idling lets that screen settle before its fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        submit(activity, R.id.emailTextInput, R.id.passwordTextInput, R.id.continueButton, "anna@example.ch", "other123")
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("An account with this e-mail already exists", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.signUpFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun theSignUpLinkOpensSignUp() {
        val activity = AppTestSupport.launchOnLogin()
        val link = activity.findViewById<TextView>(R.id.tvSignUp)
        val text = link.text as Spanned
        // single() fails if the text has no clickable span or more than one.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("sign up", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        // Calling the span's onClick directly acts as a tap on the linked words.
        span.onClick(link)
        awaitUntil { nav(activity).currentDestination?.id == R.id.signUpFragment }
    }
}
