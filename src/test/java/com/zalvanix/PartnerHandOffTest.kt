/*
 * Starts MainActivity with the extras a partner app sends (partnerId, linkBack, customer, token)
 * while a user is already signed in, and checks three outcomes. With a known partner id the
 * activity links the customer on the server, opens linkBack in a VIEW intent and finishes. With an
 * unknown id, or when the server refuses the link, it stays on the dashboard and shows one of two
 * retry messages. signIn stores the session in App.userRepository before each launch and returns
 * the token, so tests can also call kamasysLogin directly.
 */
package com.zalvanix

import android.content.Intent
import android.widget.TextView
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.onDashboard
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.AuthenticatedUser
import com.zalvanix.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A partner app starts MainActivity with its extras (KamasysData): the signed-in user is linked and sent back. */
@RunWith(RobolectricTestRunner::class)
class PartnerHandOffTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(email: String): String {
        val login = call(server, "POST", "register", """{"email":"$email","password":"secret12"}""")
        val user = login.getAsJsonObject("user")
        (RuntimeEnvironment.getApplication() as App).userRepository.userAuthenticatedAndFetched(
            AuthenticatedUser(login.get("token").asString, user.get("id").asInt, "", user.get("userId")?.asString ?: "")
        )
        return login.get("token").asString
    }

    private fun partnerStart(partnerId: String, customer: String): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("partnerId", partnerId).putExtra("linkBack", "https://partner.example/back?order=7")
            .putExtra("customer", customer).putExtra("token", "partner-token-1")
        // setup() takes the activity through create to resume and makes it visible.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The message of the retry dialog, among the dialogs the dashboard opens too. */
    private fun dialogText(activity: MainActivity): String? = ShadowDialog.getShownDialogs()
        .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        .firstOrNull { it == activity.getString(R.string.unrecognized_partner_id) || it == activity.getString(R.string.kamasys_error) }

    @Test
    fun aKnownPartnerLinksTheCustomerAndOpensTheLinkBack() {
        signIn("dora@example.ch")
        val activity = partnerStart(Constants.partnersIds[0], "K-100")
        // Finishing marks the end of the hand-off; the intent it started is read afterwards from
        // the shadow activity.
        awaitUntil { activity.isFinishing }

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://partner.example/back?order=7", opened.dataString)
        // The server linked K-100 to Dora: another account can no longer take it.
        val other = signIn("emil@example.ch")
        // The second account calls kamasysLogin with its own token; the server's refusal shows
        // that K-100 is now bound to the first account.
        val refused = call(server, "POST", "kamasysLogin", """{"customer":"K-100","token":"t"}""", other)
        assertEquals("This partner customer is linked to another account", refused.get("message").asString)
    }

    @Test
    fun anUnknownPartnerShowsTheRetryDialogAndTheDashboard() {
        signIn("fritz@example.ch")
        // "not-a-partner" is not an entry of Constants.partnersIds, which the other tests index
        // into.
        val activity = partnerStart("not-a-partner", "K-200")
        awaitUntil { dialogText(activity) != null }
        assertEquals(activity.getString(R.string.unrecognized_partner_id), dialogText(activity))
        assertTrue(onDashboard(activity))
    }

    @Test
    fun aRefusedPartnerLoginShowsTheRetryDialog() {
        val holder = signIn("gina@example.ch")
        // Gina links K-300 first, so Hans's hand-off for the same customer is refused by the
        // server.
        call(server, "POST", "kamasysLogin", """{"customer":"K-300","token":"t"}""", holder)
        signIn("hans@example.ch")
        val activity = partnerStart(Constants.partnersIds[1], "K-300")
        awaitUntil { dialogText(activity) != null }
        assertEquals(activity.getString(R.string.kamasys_error), dialogText(activity))
        // After the refusal the activity must neither finish nor leave the dashboard.
        assertTrue(!activity.isFinishing && onDashboard(activity))
    }
}
