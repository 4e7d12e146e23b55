/*
 * Drives the payment selection screen from the profile, for a user that setUp prepares over HTTP:
 * registered, named, terms accepted, then stored as the app's session. One test saves a SEPA
 * mandate through the form and checks the masked number on screen, the server's record and the
 * isConfigured flag. It then deletes the mandate through the confirmation dialog and checks all
 * three again. The other test supplies a DropIn result whose nonce the server refuses, and expects
 * a toast, no navigation and no configured payment. sepaAtServer and isConfigured ask the server
 * directly, so each result is checked where it is stored.
 */
package com.zalvanix

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.StubServer
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.PaymentMethodNonce
import com.google.gson.JsonObject
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.AuthenticatedUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Payment methods after sign-up: from the profile's payment row, save a SEPA mandate on the payment selection screen, then delete it. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    private lateinit var server: StubServer
    /**
     * The register reply, kept for the user id and token that every helper call needs.
     */
    private lateinit var login: JsonObject

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        login = call(server, "POST", "register", """{"email":"hans@example.ch","password":"secret12"}""")
        val user = login.getAsJsonObject("user")
        // Name and terms are set on the server before the session is stored, so the app starts
        // with both already in place.
        call(server, "PUT", "users/${user.get("id").asInt}", """{"firstName":"Hans","lastName":"Meier"}""", login.get("token").asString)
        call(server, "POST", "users/${user.get("id").asInt}/terms", token = login.get("token").asString)
        (RuntimeEnvironment.getApplication() as App).userRepository.userAuthenticatedAndFetched(
            AuthenticatedUser(login.get("token").asString, user.get("id").asInt, "Hans", user.get("userId")?.asString ?: "")
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun click(activity: MainActivity, id: Int) {
        // Each click waits two seconds first, past the one-second guard on these buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(id).performClick()
    }

    private fun sepaAtServer(): JsonObject? {
        val payments = call(server, "GET", "users/${login.getAsJsonObject("user").get("id").asInt}/payments",
            token = login.get("token").asString)
        // A missing sepa field, or one that is not an object (for example JSON null), yields null.
        return payments.get("sepa")?.takeIf { it.isJsonObject }?.asJsonObject
    }

    private fun isConfigured() = call(server, "GET", "users/${login.getAsJsonObject("user").get("id").asInt}/user-info",
        token = login.get("token").asString).get("isConfigured").asBoolean

    @Test
    fun aSepaMandateSavedOnTheSelectionScreenCanBeDeleted() {
        val activity = AppTestSupport.launch()
        AppTestSupport.openPaymentSelectionFromProfile(activity)
        click(activity, R.id.sepaButton)
        awaitUntil { nav(activity).currentDestination?.id == R.id.sepaPaymentFragment }
        activity.findViewById<EditText>(R.id.firstNameTxt).setText("Hans")
        activity.findViewById<EditText>(R.id.lastNameTxt).setText("Meier")
        // The IBAN is typed with spaces; the screen then shows only its last four digits behind
        // masks.
        activity.findViewById<EditText>(R.id.ibanTxt).setText("DE89 3704 0044 0532 0130 00")
        click(activity, R.id.saveButton)
        awaitUntil { nav(activity).currentDestination?.id == R.id.selectPaymentFragment }
        val sepaNumber = activity.findViewById<TextView>(R.id.sepaNumber)
        awaitUntil { sepaNumber.visibility == View.VISIBLE }
        assertEquals("**** **** **** 3000", sepaNumber.text.toString())
        assertEquals("Hans Meier", sepaAtServer()!!.get("name").asString)
        assertTrue(isConfigured())

        click(activity, R.id.sepaManageButton)
        awaitUntil { nav(activity).currentDestination?.id == R.id.confirmSepaDeletionDialog }
        // The confirmation is taken as the last DialogFragment among the nav host's children.
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dialog.requireDialog().findViewById<View>(R.id.dialogYes).performClick()
        // Deleting returns to the selection screen and hides the number; both conditions are
        // awaited together.
        awaitUntil { nav(activity).currentDestination?.id == R.id.selectPaymentFragment && sepaNumber.visibility == View.GONE }
        assertNull(sepaAtServer())
        assertFalse(isConfigured())
    }

    @Test
    fun aRefusedDropInNonceIsShownAndNothingIsSaved() {
        val activity = AppTestSupport.launch()
        AppTestSupport.openPaymentSelectionFromProfile(activity)
        // Set before the click, so the drop-in started by it yields this result.
        DropInActivity.testResult = DropInResult(PaymentMethodNonce("")) // a nonce the server refuses
        click(activity, R.id.creditCardButton)
        AppTestSupport.runDropIn(activity)
        // The toast carries the server's refusal message for the empty nonce.
        awaitUntil { ShadowToast.getTextOfLatestToast() == "dropinNonce is required" }
        assertEquals(R.id.selectPaymentFragment, nav(activity).currentDestination?.id)
        // Nothing was saved: the server still reports no configured payment.
        assertFalse(isConfigured())
    }
}
