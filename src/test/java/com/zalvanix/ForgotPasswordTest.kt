package com.zalvanix

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.screens.forgotPassword.ForgotPasswordDialog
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

/** Forgot password: from the login screen's link, through the dialog, to the server's reset mail. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        AppTestSupport.call(server, "POST", "register", """{"email":"anna@example.ch","password":"secret12"}""")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Dialogs opened through navigation are children of the nav host fragment, not of the
     * activity's own fragment manager; the !! fails the test if the host is missing.
     */
    private fun dialogs(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments

    /** Opens the dialog from the login screen, types [email] and presses send. */
    private fun send(email: String): MainActivity {
        val activity = AppTestSupport.launchOnLogin()
        // The link ignores clicks within a second of the last one (counted from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<TextView>(R.id.tvForgotPassword).performClick()
        // The dialog can be added before its view exists, so the wait also requires a view before
        // the fields are looked up.
        awaitUntil { dialogs(activity).any { it is ForgotPasswordDialog && it.view != null } }
        val dialog = dialogs(activity).first { it is ForgotPasswordDialog }.requireView()
        dialog.findViewById<EditText>(R.id.etEmail).setText(email)
        dialog.findViewById<TextView>(R.id.tvSend).performClick()
        return activity
    }

    @Test
    fun aKnownAddressGetsTheSentLinkDialog() {
        val activity = send("anna@example.ch")
        awaitUntil { dialogs(activity).any { it.tag == "SentLinkDialog" } }
        val sent = dialogs(activity).first { it.tag == "SentLinkDialog" } as DialogFragment
        // android.R.id.message is the platform's message view inside the shown dialog window.
        assertEquals(activity.getString(R.string.label_reset_link_sent),
            sent.requireDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aMalformedAddressIsRefusedWithTheCodesToast() {
        val activity = send("anna@")
        // Idling runs the pending main-thread work, so the toast for the rejected address is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast())
        // The malformed address must not lead to the sent-link dialog.
        assertNull(dialogs(activity).firstOrNull { it.tag == "SentLinkDialog" })
    }
}
