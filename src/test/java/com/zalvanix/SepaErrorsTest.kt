/*
 * Fills the two SEPA forms with bad input and checks three things: the field errors shown, that
 * the screen stays in place, and, through the backend, that the account is not configured. setUp
 * starts a fresh backend for each test. click lets two seconds of main-looper time pass before
 * each tap. isConfigured logs in again and reads the server's flag from user-info.
 */
package com.zalvanix

import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.AuthenticatedUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The SEPA forms' error paths: an invalid IBAN and an empty name show the code's errors, and nothing is saved. */
@RunWith(RobolectricTestRunner::class)
class SepaErrorsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    private fun click(activity: MainActivity, id: Int) {
        // Advancing the clock two seconds keeps each tap more than a second after the last one,
        // which the app's buttons require before they react.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(id).performClick()
    }

    /**
     * Resolves a string resource, so the errors the app shows are compared with the app's own
     * texts.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Logs in with the shared test password and reads isConfigured from user-info; the tests
     * expect it to stay false after a refused save.
     */
    private fun isConfigured(email: String): Boolean {
        val login = call(server, "POST", "login", """{"email":"$email","password":"secret12"}""")
        return call(server, "GET", "users/${login.getAsJsonObject("user").get("id").asInt}/user-info",
            token = login.get("token").asString).get("isConfigured").asBoolean
    }

    /** Sign-up SEPA step: the fields show their errors as typed; the server refuses the bad IBAN and the step stays. */
    @Test
    fun signUpSepaShowsErrorsAndARefusedSaveStaysOnTheStep() {
        val activity = AppTestSupport.launch()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.emailTextInput).setText("ida@example.ch")
        activity.findViewById<EditText>(R.id.passwordTextInput).setText("secret12")
        click(activity, R.id.continueButton)
        awaitUntil { nav(activity).currentDestination?.id == R.id.signUpPaymentFragment }
        activity.findViewById<EditText>(R.id.firstNameTxt).setText("Ida")
        activity.findViewById<EditText>(R.id.lastNameTxt).setText("Keller")
        click(activity, R.id.sepaButton)
        awaitUntil { nav(activity).currentDestination?.id == R.id.signUpSepaPaymentFragment }

        val iban = activity.findViewById<EditText>(R.id.ibanTxt)
        // The errors are expected to appear as the fields change, without save being pressed.
        iban.setText("DE89370400440532013001")
        val lastName = activity.findViewById<EditText>(R.id.lastNameTxt)
        lastName.setText("")
        // idle runs the pending main-thread work before the errors are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(text(R.string.invalid_iban), iban.error?.toString())
        assertEquals(text(R.string.invalid_name), lastName.error?.toString())

        lastName.setText("Keller")
        click(activity, R.id.saveButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The hidden progress bar marks the end of the save request, so the destination check that
        // follows sees the state after the answer.
        awaitUntil { activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(R.id.signUpSepaPaymentFragment, nav(activity).currentDestination?.id)
        assertFalse(isConfigured("ida@example.ch"))
    }

    /** Payment selection's SEPA screen: an empty first name and an invalid IBAN are refused before any request. */
    @Test
    fun sepaScreenRefusesAnEmptyNameAndAnInvalidIban() {
        // The account is prepared directly on the server, with names and accepted terms, and then
        // given to the user repository, so the app starts signed in without a login screen.
        val login = call(server, "POST", "register", """{"email":"jon@example.ch","password":"secret12"}""")
        val user = login.getAsJsonObject("user")
        call(server, "PUT", "users/${user.get("id").asInt}", """{"firstName":"Jon","lastName":"Weber"}""", login.get("token").asString)
        call(server, "POST", "users/${user.get("id").asInt}/terms", token = login.get("token").asString)
        (RuntimeEnvironment.getApplication() as App).userRepository.userAuthenticatedAndFetched(
            AuthenticatedUser(login.get("token").asString, user.get("id").asInt, "Jon", user.get("userId")?.asString ?: "")
        )
        val activity = AppTestSupport.launch()
        AppTestSupport.openPaymentSelectionFromProfile(activity)
        click(activity, R.id.sepaButton)
        awaitUntil { nav(activity).currentDestination?.id == R.id.sepaPaymentFragment }
        activity.findViewById<EditText>(R.id.firstNameTxt).setText("") // the profile's name comes prefilled
        activity.findViewById<EditText>(R.id.lastNameTxt).setText("Weber")
        activity.findViewById<EditText>(R.id.ibanTxt).setText("CH00 1234")
        click(activity, R.id.saveButton)

        // Waiting on the IBAN error covers the save's validation. The empty first name then has
        // its own message, and the filled last name has none.
        awaitUntil { activity.findViewById<EditText>(R.id.ibanTxt).error != null }
        assertEquals(text(R.string.invalid_iban), activity.findViewById<EditText>(R.id.ibanTxt).error.toString())
        assertEquals(text(R.string.enter_first_name), activity.findViewById<EditText>(R.id.firstNameTxt).error.toString())
        assertNull(activity.findViewById<EditText>(R.id.lastNameTxt).error)
        assertEquals(R.id.sepaPaymentFragment, nav(activity).currentDestination?.id)
        assertFalse(isConfigured("jon@example.ch"))
    }
}
