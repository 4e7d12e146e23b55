/*
 * Checks that the contact form and the profile editor refuse bad input without changing server
 * data: an empty message, a one-letter first name, and an email that another account already uses.
 * setUp registers two accounts on a fresh stub server, names the second one, and stores its
 * session in the app's user repository, so the launched activity starts signed in. Screens are
 * reached through the More fragment. The await helper searches the whole fragment tree, because
 * the screens sit in nested child fragment managers. clickSafely first idles the looper for two
 * seconds, because the click listeners drop taps that come within a second of the last one.
 */
package com.zalvanix

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.onDashboard
import com.zalvanix.screens.feedback.contact.ContactUsFragment
import com.zalvanix.screens.more.MoreFragment
import com.zalvanix.screens.profile.ProfileFragment
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.AuthenticatedUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The refusals the profile and contact forms rest on: checks in the app and the server's answers. */
@RunWith(RobolectricTestRunner::class)
class ProfileErrorsTest {
    private lateinit var server: StubServer
    /**
     * The id and token of the signed-in account, set in setUp and used to read the server's copy
     * of the user.
     */
    private var id = 0
    private lateinit var token: String

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        // Claims the address that the email test later tries to take, so that the server refuses
        // the change with a conflict.
        call(server, "POST", "register", """{"email":"taken@example.ch","password":"secret12"}""")
        val login = call(server, "POST", "register", """{"email":"quinn@example.ch","password":"secret12"}""")
        token = login.get("token").asString
        val user = login.getAsJsonObject("user")
        id = user.get("id").asInt
        // Sets the name that openProfile waits for before any edit begins.
        call(server, "PUT", "users/$id", """{"title":"Mister","firstName":"Quinn","lastName":"Roth"}""", token)
        (RuntimeEnvironment.getApplication() as App).userRepository
            .userAuthenticatedAndFetched(AuthenticatedUser(token, id, "Quinn", user.get("userId").asString))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun contactUsRefusesAnEmptyMessage() {
        val more = openMore()
        clickSafely(more.requireView().findViewById(R.id.llContactUs))
        val contact = await<ContactUsFragment>(more)
        clickSafely(contact.requireView().findViewById(R.id.flSelectSubject))
        // The subject picker is a DialogFragment in the contact screen's child fragment manager;
        // its list can only be used once the dialog shows.
        awaitUntil { contact.childFragmentManager.fragments.any { (it as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true } }
        // Takes the first child fragment as the picker.
        val picker = contact.childFragmentManager.fragments.first() as androidx.fragment.app.DialogFragment
        (picker.dialog as android.app.AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        clickSafely(contact.requireView().findViewById(R.id.tvSendMessage)) // a subject, but no message typed
        // The sleep and the idle give any background send time to finish and post its result
        // before the state is read.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // A subject is set, so the refusal can only come from the empty message.
        assertTrue(contact.viewModel.liveValue.subject != null)
        assertEquals(View.GONE, contact.requireView().findViewById<View>(R.id.llThanksMessage).visibility)
        // The hidden thanks view and the unset flag together show that no ticket went out.
        assertEquals(false, contact.viewModel.liveValue.isTicketSent)
    }

    @Test
    fun aOneLetterFirstNameIsRefusedBeforeSaving() {
        val profile = openProfile()
        clickSafely(profile.requireView().findViewById(R.id.saveProfileButton)) // edit
        profile.requireView().findViewById<EditText>(R.id.etFirstName).setText("Q")
        clickSafely(profile.requireView().findViewById(R.id.saveProfileButton)) // save
        // The error comes from the namelength string, and the server still holding "Quinn" shows
        // that nothing was sent.
        assertEquals(profile.getString(R.string.namelength), profile.requireView().findViewById<EditText>(R.id.etFirstName).error?.toString())
        assertEquals("Quinn", call(server, "GET", "users/$id", token = token).get("firstName").asString)
    }

    @Test
    fun anEmailTheServerRefusesKeepsTheFormEditable() {
        val profile = openProfile()
        clickSafely(profile.requireView().findViewById(R.id.saveProfileButton)) // edit
        profile.requireView().findViewById<EditText>(R.id.etEmail).setText("taken@example.ch")
        clickSafely(profile.requireView().findViewById(R.id.saveProfileButton)) // save: 409 from the server
        // Waits for the save request to end before the form state is judged.
        awaitUntil { !profile.viewModel.liveValue.isLoading }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // The form stays in edit mode after the server's refusal.
        assertTrue(profile.viewModel.liveValue.isEditing)
        // The server still has the account's own address.
        assertEquals("quinn@example.ch", call(server, "GET", "users/$id", token = token).get("email").asString)
    }

    // ---------------------------------------------------------------- this class's own setup

    private lateinit var activity: MainActivity

    private fun openMore(): MoreFragment {
        // Kept in a field because await reads this activity's fragment manager.
        activity = AppTestSupport.launch()
        awaitUntil { onDashboard(activity) }
        activity.findViewById<View>(R.id.llSettings).performClick()
        return await<MoreFragment>(null)
    }

    private fun openProfile(): ProfileFragment {
        val more = openMore()
        clickSafely(more.requireView().findViewById(R.id.llProfile))
        val profile = await<ProfileFragment>(more)
        awaitUntil { profile.requireView().findViewById<EditText>(R.id.etFirstName).text.toString() == "Quinn" }
        return profile
    }

    private fun clickSafely(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    private inline fun <reified T : Fragment> await(@Suppress("UNUSED_PARAMETER") after: Fragment?): T {
        var found: T? = null
        awaitUntil {
            // Requires an added fragment with a created view, so that callers can use requireView
            // at once.
            found = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null }
            found != null
        }
        // found holds the fragment from the check that ended the wait.
        return found!!
    }

    /**
     * Depth first, parent before children: an activity holding [A], where A holds [B], gives [A,
     * B].
     */
    private fun all(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
