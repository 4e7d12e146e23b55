/*
 * Exercises the dashboard's activities and settings tabs against a StubServer, whose data each
 * test creates through direct HTTP calls. signedIn registers an account, saves a SEPA mandate and
 * writes the session into the App's userRepository before launch, so the activity opens already
 * logged in. borrowAndReturn adds scan history for the score. Screens are found with
 * awaitFragment, which searches the whole fragment tree because the tab fragments sit inside
 * nested child fragment managers. Clicks on views that ignore quick repeat clicks come after the
 * main looper has been idled for two seconds.
 */
package com.zalvanix

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.awards.BraleTecFragment2
import backend.StubServer
import com.google.gson.JsonObject
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.onDashboard
import com.zalvanix.screens.braleTec.BraleTecFragment
import com.zalvanix.screens.more.MoreFragment
import com.zalvanix.screens.webViews.WebViewFragment
import com.zalvanix.session.AuthenticatedUser
import community.CommunityFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Nature score (me and community), levels and the More tab, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class NatureScoreTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun scoreAndCommunityShowTheServersFigures() {
        val user = signedIn("dora@example.ch")
        borrowAndReturn(user, "BW183CEXYZ86EFU7EDW5V1LA7") // a 10-point bowl
        // Registering a second account makes the community's user count read " 2 ".
        call(server, "POST", "register", """{"email":"emil@example.ch","password":"secret12"}""")

        val activity = AppTestSupport.launch()
        awaitUntil { onDashboard(activity) }
        // llActivities opens the tab that holds both BraleTecFragment2 and CommunityFragment, so
        // both are awaited after this one click.
        activity.findViewById<View>(R.id.llActivities).performClick()
        val me = awaitFragment<BraleTecFragment2>(activity)
        // tvScore is filled after the server replies; it is polled until it shows the 10 points,
        // and then seeds and award are read once.
        awaitUntil { text(me, R.id.tvScore) == "10" }
        assertEquals("1", text(me, R.id.tvSeeds))
        assertEquals("Seedling", text(me, R.id.tvMyAward))
        val community = awaitFragment<CommunityFragment>(activity)
        // Counts are shown with a space on each side.
        awaitUntil { text(community, R.id.tvTotalUsers) == " 2 " }
        assertEquals("1", text(community, R.id.tvScore))
    }

    @Test
    fun theLevelsScreenListsTheSeededLevels() {
        signedIn("fritz@example.ch")
        val activity = AppTestSupport.launch()
        awaitUntil { onDashboard(activity) }
        activity.findViewById<View>(R.id.llActivities).performClick()
        val me = awaitFragment<BraleTecFragment2>(activity)
        awaitUntil { me.view != null }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // safe click: not within 1 s of the last
        // This row opens the levels screen from the score screen.
        me.requireView().findViewById<View>(R.id.llBraleTec).performClick()
        val levels = awaitFragment<BraleTecFragment>(activity)
        val grid = levels.requireView().findViewById<RecyclerView>(R.id.rvAwards)
        // The grid fills after the reply; four is the number of levels the server provides.
        awaitUntil { grid.adapter?.itemCount == 4 }
    }

    @Test
    fun theMoreTabListsNewsAndAboutUsAndOpensTheFaq() {
        signedIn("hans@example.ch")
        val activity = AppTestSupport.launch()
        awaitUntil { onDashboard(activity) }
        activity.findViewById<View>(R.id.llSettings).performClick()
        val more = awaitFragment<MoreFragment>(activity)
        // more.view may still be null when polling starts, hence the safe calls; two news items
        // and two about-us entries are expected from the server.
        awaitUntil { more.view?.findViewById<RecyclerView>(R.id.rvRelevoNews)?.adapter?.itemCount == 2 }
        awaitUntil { more.requireView().findViewById<RecyclerView>(R.id.rvAboutUs).adapter?.itemCount == 2 }
        // Moves the looper past the one-second click guard before the FAQ row is tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        more.requireView().findViewById<View>(R.id.llFAQ).performClick()
        // The destination is checked first, and then the WebViewFragment itself is awaited.
        awaitUntil { NavHostFragment.findNavController(more).currentDestination?.id == R.id.webViewFragment }
        awaitFragment<WebViewFragment>(activity)
    }

    @Test
    fun theCommunityTabSharesAnInvite() {
        signedIn("ida@example.ch")
        val activity = AppTestSupport.launch()
        awaitUntil { onDashboard(activity) }
        activity.findViewById<View>(R.id.llActivities).performClick()
        val community = awaitFragment<CommunityFragment>(activity)
        awaitUntil { community.view != null }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        community.requireView().findViewById<View>(R.id.llInviteFriend).performClick()
        // The started intent carries the actual share intent in EXTRA_INTENT, and that inner
        // intent is the one checked.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Pairing action and text checks both in one assertion.
        assertEquals(Intent.ACTION_SEND to activity.getString(R.string.invite_friend_message),
            share.action to share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theMoreTabShowsHowItWorksAndOpensTheTerms() {
        signedIn("jan@example.ch")
        val activity = AppTestSupport.launch()
        awaitUntil { onDashboard(activity) }
        activity.findViewById<View>(R.id.llSettings).performClick()
        val more = awaitFragment<MoreFragment>(activity)
        awaitUntil { more.view != null }
        // How it works shows at first; its arrow folds it.
        val steps = more.requireView().findViewById<RecyclerView>(R.id.rvHowItWorks)
        // How-it-works starts expanded with seven steps; tapping the arrow hides the list at once,
        // so no wait is needed before the GONE check.
        awaitUntil { steps.visibility == View.VISIBLE && steps.adapter?.itemCount == 7 }
        more.requireView().findViewById<View>(R.id.ivCupDropdown).performClick()
        assertEquals(View.GONE, steps.visibility)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        more.requireView().findViewById<View>(R.id.llTermsConditions).performClick()
        awaitUntil { NavHostFragment.findNavController(more).currentDestination?.id == R.id.webViewFragment }
        // The terms row passes its address to WebViewFragment in the url argument.
        assertEquals("https://www.app-site.example/agb/",
            awaitFragment<WebViewFragment>(activity).requireArguments().getString("url"))
    }

    // ---------------------------------------------------------------- this class's own setup

    private class SignedIn(val json: JsonObject, val token: String) {
        fun get(key: String) = json.get(key)
    }

    /** Registers [email], saves a SEPA mandate (so the account may borrow) and stores the session as login does. */
    private fun signedIn(email: String): SignedIn {
        // The register reply already carries the token and the user, so no separate login call is
        // needed.
        val login = call(server, "POST", "register", """{"email":"$email","password":"secret12"}""")
        val token = login.get("token").asString
        val user = login.getAsJsonObject("user")
        val id = user.get("id").asInt
        call(server, "POST", "users/$id/payments/sepa",
                """{"firstName":"Test","lastName":"User","iban":"DE89370400440532013000"}""", token)
        val app = RuntimeEnvironment.getApplication() as App
        // Writing the session through the App's own repository makes the next launch start signed
        // in.
        app.userRepository.userAuthenticatedAndFetched(AuthenticatedUser(token, id, "Test", user.get("userId").asString))
        return SignedIn(user, token)
    }

    /**
     * Scans the given code and then a second fixed code as the same user, with that user's token;
     * the replies are not checked.
     */
    private fun borrowAndReturn(user: SignedIn, code: String) {
        val id = user.get("id").asInt
        call(server, "GET", "products/scannedItemV2/$id/$code", token = user.token)
        call(server, "GET", "products/scannedItemV2/$id/BN10YXSCWQZNAY1F7U9PS9RC4", token = user.token)
    }

    private fun text(fragment: Fragment, id: Int): String? =
        fragment.view?.findViewById<TextView>(id)?.text?.toString()

    /**
     * The reified T lets filterIsInstance pick the wanted fragment type; only fragments that are
     * added count.
     */
    private inline fun <reified T : Fragment> awaitFragment(activity: FragmentActivity): T {
        var found: T? = null
        runCatching {
            // found is set again on every poll, so the returned value is the match from the
            // successful check.
            awaitUntil {
                found = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isAdded }
                found != null
            }
        }.onFailure { throw AssertionError("no ${T::class.simpleName} in " + all(activity.supportFragmentManager.fragments).map { it.javaClass.simpleName }) }
        return found!!
    }

    /**
     * Depth-first walk: each fragment is followed by all of its child fragments, recursively, so
     * fragments nested inside nav hosts are included.
     */
    private fun all(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
