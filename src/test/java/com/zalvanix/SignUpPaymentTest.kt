/*
 * Runs sign-up past the e-mail step against a fresh backend for each test, checking the screens
 * and, through new logins, what the server stored. signUp brings each test to the payment step
 * with the names filled in. click asserts the view is enabled before tapping, and acceptTerms sets
 * both switches and waits for the profile-created screen. Drop-in tests set
 * DropInActivity.testResult before runDropIn, and tearDown resets it to null so a result cannot
 * carry into the next test. newsletterAtServer reads the backend's private fields by reflection.
 */
package com.zalvanix

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import backend.StubServer
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.PaymentMethodNonce
import com.google.gson.JsonObject
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.AppTestSupport.onDashboard
import com.zalvanix.AppTestSupport.runDropIn
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The sign-up steps after the e-mail: payment method (SEPA, Drop-in) or skip, terms, profile created, dashboard. */
@RunWith(RobolectricTestRunner::class)
class SignUpPaymentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        DropInActivity.testResult = null
        server.stop()
    }

    /** Signs up through the app, waits for the payment step and types the names there. */
    private fun signUp(email: String): MainActivity {
        val activity = AppTestSupport.launch()
        // idle runs the launch's pending main-thread work before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.emailTextInput).setText(email)
        activity.findViewById<EditText>(R.id.passwordTextInput).setText("secret12")
        click(activity, R.id.continueButton)
        awaitUntil { nav(activity).currentDestination?.id == R.id.signUpPaymentFragment }
        activity.findViewById<EditText>(R.id.firstNameTxt).setText("Dora")
        activity.findViewById<EditText>(R.id.lastNameTxt).setText("Muster")
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Clicks and buttons ignore taps within a second of the last one. */
    private fun click(activity: MainActivity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val view = activity.findViewById<View>(id)
        // Asserting isEnabled makes the test fail at the tap if the screen left the view disabled.
        assertTrue(view.isEnabled)
        view.performClick()
    }

    private fun acceptTerms(activity: MainActivity, newsletter: Boolean) {
        awaitUntil { nav(activity).currentDestination?.id == R.id.signUpTermsFragment }
        activity.findViewById<CompoundButton>(R.id.termsAndConditionsSwitch).isChecked = true
        activity.findViewById<CompoundButton>(R.id.newsletterSwitch).isChecked = newsletter
        click(activity, R.id.continueButton)
        awaitUntil { nav(activity).currentDestination?.id == R.id.profileCreatedSuccessfullyFragment }
    }

    private fun login(email: String): JsonObject =
        call(server, "POST", "login", """{"email":"$email","password":"secret12"}""")

    private fun get(login: JsonObject, what: String): JsonObject =
        call(server, "GET", "users/${login.getAsJsonObject("user").get("id").asInt}/$what", token = login.get("token").asString)

    @Test
    fun sepaAtSignUpThenTermsReachesTheDashboardWithAConfiguredPayment() {
        val activity = signUp("dora@example.ch")
        click(activity, R.id.sepaButton)
        awaitUntil { nav(activity).currentDestination?.id == R.id.signUpSepaPaymentFragment }
        // The saved account is later read back with last4 "3000", the IBAN's final four digits.
        activity.findViewById<EditText>(R.id.ibanTxt).setText("DE89370400440532013000")
        click(activity, R.id.saveButton)
        acceptTerms(activity, newsletter = true)
        // With a payment saved the reminder stays hidden; the skip test expects it to be visible.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvDoNotForget).visibility)
        click(activity, R.id.tvLetsGo)
        awaitUntil { onDashboard(activity) }

        val login = login("dora@example.ch")
        assertTrue(get(login, "user-info").get("isConfigured").asBoolean)
        assertEquals("3000", get(login, "payments").getAsJsonObject("sepa").get("last4").asString)
        // The login's user object shows the terms as accepted and the first name typed in signUp.
        assertTrue(login.getAsJsonObject("user").get("isTermsAccepted").asBoolean)
        assertEquals("Dora", login.getAsJsonObject("user").get("firstName").asString)
    }

    @Test
    fun dropInCancelledSavesNothingAndStaysOnThePaymentStep() {
        val activity = signUp("emil@example.ch")
        click(activity, R.id.payPalButton)
        runDropIn(activity)
        // The cancelled answer makes the app update and refresh its payments (the refresh stores the client token).
        val app = RuntimeEnvironment.getApplication() as App
        // A non-empty CLIENT_TOKEN marks that refresh as done, and the extra second lets any
        // navigation it starts happen before the destination is checked.
        awaitUntil { app.userRepository.getString("CLIENT_TOKEN").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(R.id.signUpPaymentFragment, nav(activity).currentDestination?.id)
        assertFalse(get(login("emil@example.ch"), "user-info").get("isConfigured").asBoolean)
    }

    @Test
    fun dropInNonceIsSavedAndSignUpGoesOnToTerms() {
        val activity = signUp("fritz@example.ch")
        // A nonce result set before the tap is what the Drop-in returns, and the server records a
        // PayPal account under the user's e-mail for it.
        DropInActivity.testResult = DropInResult(PaymentMethodNonce("fake-paypal-one-time-nonce"))
        click(activity, R.id.payPalButton)
        runDropIn(activity)
        awaitUntil { nav(activity).currentDestination?.id == R.id.signUpTermsFragment }

        val login = login("fritz@example.ch")
        assertTrue(get(login, "user-info").get("isConfigured").asBoolean)
        assertEquals("fritz@example.ch", get(login, "payments").getAsJsonObject("payPalAccount").get("email").asString)
    }

    @Test
    fun aRefusedDropInNonceIsShownAndSignUpStaysOnThePaymentStep() {
        val activity = signUp("ina@example.ch")
        DropInActivity.testResult = DropInResult(PaymentMethodNonce("")) // a nonce the server refuses
        click(activity, R.id.creditCardButton)
        runDropIn(activity)
        // The toast shows the server's refusal text unchanged.
        awaitUntil { ShadowToast.getTextOfLatestToast() == "dropinNonce is required" }
        assertEquals(R.id.signUpPaymentFragment, nav(activity).currentDestination?.id)
        assertFalse(get(login("ina@example.ch"), "user-info").get("isConfigured").asBoolean)
    }

    @Test
    fun skippingPaymentWithTheNewsletterOffCreatesAnUnpaidProfile() {
        val activity = signUp("greta@example.ch")
        val login = login("greta@example.ch")
        // The newsletter is on at the server beforehand, so the app's "off" must reach it.
        call(server, "POST", "users/${login.getAsJsonObject("user").get("id").asInt}/newsletter", token = login.get("token").asString)
        click(activity, R.id.skipStepText)
        acceptTerms(activity, newsletter = false)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvDoNotForget).visibility)
        click(activity, R.id.tvLetsGo)
        awaitUntil { onDashboard(activity) }

        assertFalse(get(login, "user-info").get("isConfigured").asBoolean)
        assertTrue(login("greta@example.ch").getAsJsonObject("user").get("isTermsAccepted").asBoolean)
        // The user's newsletter flag at the server is read after the dashboard is reached.
        assertFalse(newsletterAtServer("greta@example.ch"))
    }

    @Test
    fun whyPaymentAndTheTermsLinksOpenTheirScreens() {
        val activity = signUp("hugo@example.ch")
        click(activity, R.id.whyPaymentRequiredText)
        awaitUntil { nav(activity).currentDestination?.id == R.id.signUpPaymentInfoDialog }
        // popBackStack closes the info dialog directly on the NavController, back to the payment
        // step.
        nav(activity).popBackStack()
        click(activity, R.id.skipStepText)
        awaitUntil { nav(activity).currentDestination?.id == R.id.signUpTermsFragment }
        // Each triple names a text view, the exact text of one clickable span in it and the screen
        // that span opens; single fails if the text holds no such span or more than one.
        for ((view, link, destination) in listOf(
            Triple(R.id.termsAndConditionsTxt, "General Terms and Conditions of Use", R.id.webViewWithLogoFragment),
            Triple(R.id.termsAndConditionsTxt, "hygiene policy", R.id.hygieneDialog),
            Triple(R.id.tvPrivacyStatement, "privacy statement", R.id.webViewWithLogoFragment))) {
            val text = activity.findViewById<TextView>(view).text as Spanned
            val span = text.getSpans(0, text.length, ClickableSpan::class.java)
                .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == link }
            // Calling the span's onClick directly reaches that one link without a touch at its
            // position.
            span.onClick(activity.findViewById(view))
            awaitUntil { nav(activity).currentDestination?.id == destination }
            nav(activity).popBackStack()
            awaitUntil { nav(activity).currentDestination?.id == R.id.signUpTermsFragment }
        }
    }

    /** No route reports the newsletter flag, so the stand-in's own state is read. */
    private fun newsletterAtServer(email: String): Boolean {
        // Finds the user entry whose email field matches and returns its newsletter field. A
        // missing or renamed field makes this throw.
        val users = StubServer::class.java.getDeclaredField("users").apply { isAccessible = true }.get(server) as Map<*, *>
        val user = users.values.first { it!!.javaClass.getDeclaredField("email").apply { isAccessible = true }.get(it) == email }!!
        return user.javaClass.getDeclaredField("newsletter").apply { isAccessible = true }.getBoolean(user)
    }
}
