/*
 * UI tests for the map tab against a stub backend, on a tall 400x2000 dp screen. Each test signs
 * in a fresh account, launches MainActivity and drives either the home map or the list screen
 * through the nav_host_map controller. Map tests wait for five visible markers and fire the map's
 * stored marker-click listener to bring up a restaurant card, then check its fields and started
 * intents. List tests open the list from the home screen, pick a city in a dialog and read the
 * tile names back from the recycler. Nearly every step is followed by awaitUntil, because loading
 * and navigation finish asynchronously.
 */
package com.zalvanix

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StubServer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.zzav
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.onDashboard
import com.zalvanix.screens.home.HomeFragment
import com.zalvanix.screens.listview.ListViewFragment
import com.zalvanix.screens.splash.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The Map tab: partner restaurants on the map and as a list, city choice, delivery. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RestaurantsTest {
    private lateinit var server: StubServer
    /**
     * Set by signIn; it authorises the test's direct backend calls.
     */
    private lateinit var token: String
    /**
     * The numeric account id used in backend paths, which differs from the public id that signIn
     * returns.
     */
    private var id = 0

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    /** Returns the user's public id (the one shown and copied). */
    private fun signIn(): String {
        // readNotes = false skips marking the welcome note read.
        ScanSupport.signIn(server, "emil@example.ch", readNotes = false).let { (userToken, userId) -> token = userToken; id = userId }
        // !! fails at once if the session did not reach the repository.
        return (RuntimeEnvironment.getApplication() as App).userRepository.authenticatedUser.value!!.relevoUserId
    }

    /**
     * The home screen lives in nav_host_map's NavHostFragment; first() throws if it is not
     * attached yet, so callers wait for the dashboard first.
     */
    private fun home(activity: MainActivity): HomeFragment =
        activity.findViewById<FragmentContainerView>(R.id.nav_host_map).getFragment<NavHostFragment>()
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    /** The map at street zoom (location allowed), with every restaurant's marker drawn. */
    private fun openMap(activity: MainActivity): SupportMapFragment {
        awaitUntil { onDashboard(activity) }
        val map = home(activity).childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Waits for exactly five visible markers; fewer or more visible markers keep the test
        // waiting.
        awaitUntil { map.markers.count { it.visible } == 5 }
        return map
    }

    /** Taps the marker at [latitude] and returns the restaurant card once it shows [name]. */
    private fun select(activity: MainActivity, map: SupportMapFragment, latitude: Double, name: String): View {
        (map.listeners["setOnMarkerClickListener"] as zzav).zzb(map.markers.first { it.position.latitude == latitude })
        // The card fields live in the home view itself, so waiting on its name confirms that the
        // tapped marker's restaurant was loaded.
        val card = home(activity).requireView()
        awaitUntil { card.findViewById<TextView>(R.id.restaurantName).text == name }
        return card
    }

    @Test
    fun mapShowsAMarkerPerRestaurantAndTheSelectedOnesCard() {
        signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = AppTestSupport.launch()
        // Zoomed in to the user's place (zoom 15): each restaurant is its own marker.
        val map = openMap(activity)
        // A loan at Green Bowl after the list was loaded: the card asks for the savings there.
        call(server, "GET", "products/scannedItemV2/$id/CP16K7ZKJBAGJ4PQBTQV9SOM4", null, token)
        // Latitude 47.3769 selects Green Bowl's marker by exact equality.
        val card = select(activity, map, 47.3769, "Green Bowl")
        // The usage count arrives after the card is filled, so it is awaited separately; the scan
        // made just before makes it 1.
        awaitUntil { card.findViewById<TextView>(R.id.restaurantSinglePackagesUsageValue).text == "1" }
        // Its only courier is none the card knows: no delivery button.
        assertEquals(View.GONE, card.findViewById<View>(R.id.restaurantLieferandoDelivery).visibility)
    }

    @Test
    fun deliveryDialogCopiesTheUsersId() {
        val userId = signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = AppTestSupport.launch()
        val card = select(activity, openMap(activity), 47.3717, "Wok Station")
        // The click navigates to deliveryDialog in the map graph; ShadowDialog then gives access
        // to the dialog's views.
        card.findViewById<View>(R.id.restaurantLieferandoDelivery).performClick()
        awaitUntil { mapNav(activity).currentDestination?.id == R.id.deliveryDialog }
        val dialog = ShadowDialog.getLatestDialog()
        // contains, not equals: the description embeds the public id in longer text.
        assertTrue(dialog.findViewById<TextView>(R.id.deliveryDescription).text.contains(userId))
        // After copying, the map controller must return to homeFragment, which is checked last.
        dialog.findViewById<Button>(R.id.deliveryCopyAndOpen).performClick()

        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // Item 0 of the primary clip holds the copied text.
        assertEquals(userId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        awaitUntil { mapNav(activity).currentDestination?.id == R.id.homeFragment }
    }

    @Test
    fun theCardDialsOpensTheWebsiteAndShowsTheWeeksHours() {
        signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = AppTestSupport.launch()
        val card = select(activity, openMap(activity), 47.3769, "Green Bowl")
        card.findViewById<View>(R.id.restaurantWebsite).performClick()
        // nextStartedActivity removes the intent it returns, so the website intent must be read
        // before the dial click queues another.
        assertEquals("https://greenbowl.example.org", shadowOf(activity).nextStartedActivity.dataString)
        card.findViewById<View>(R.id.restaurantPhoneNumber).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        // A pair compares action and number in one assertion; schemeSpecificPart is the URI
        // without its scheme.
        assertEquals(Intent.ACTION_DIAL to "+41 44 000 00 01", dial.action to dial.data!!.schemeSpecificPart)

        // Tapping today's hours expands the view for the whole week.
        card.findViewById<View>(R.id.restaurantHoursToday).performClick()
        val week = card.findViewById<View>(R.id.restaurantOpeningHours)
        assertEquals(View.VISIBLE, week.visibility)
        val hours = listOf(R.id.firstDayHours, R.id.secondDayHours, R.id.thirdDayHours, R.id.fourthDayHours,
            R.id.fifthDayHours, R.id.sixthDayHours, R.id.seventhDayHours).map { week.findViewById<TextView>(it).text.toString() }
        // Both lists are sorted before comparing, so the check holds whichever weekday the view
        // starts on. One day is closed, and one has a split midday and evening shift.
        assertEquals(listOf(activity.getString(R.string.closed), "11:00 - 14:00\n17:30 - 21:30", "11:00 - 21:30", "11:00 - 21:30",
            "11:00 - 21:30", "11:00 - 22:30", "12:00 - 22:30").sorted(), hours.sorted())
    }

    /**
     * Every destination check in this class goes through this controller of the map tab's graph.
     */
    private fun mapNav(activity: MainActivity) = Navigation.findNavController(activity.findViewById(R.id.nav_host_map))

    /** The list screen, from the map's list button. */
    private fun openList(activity: MainActivity): View {
        awaitUntil { onDashboard(activity) }
        // The button ignores clicks within a second of the last one (counted from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // ivListView is the home screen's list button.
        home(activity).requireView().findViewById<View>(R.id.ivListView).performClick()
        awaitUntil { mapNav(activity).currentDestination?.id == R.id.listViewFragment }
        // The list fragment takes home's place in the same host, so it is looked up the same way.
        return activity.findViewById<FragmentContainerView>(R.id.nav_host_map).getFragment<NavHostFragment>()
            .childFragmentManager.fragments.filterIsInstance<ListViewFragment>().first().requireView()
    }

    /** Picks [city] in the city dialog that [opener] opens. */
    private fun pickCity(activity: MainActivity, opener: View, city: String) {
        opener.performClick()
        awaitUntil { mapNav(activity).currentDestination?.id == R.id.pickCityDialog }
        // The dialog and its recycler appear in later frames, so both are awaited before the rows
        // are read.
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCity) != null }
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCity)
        // Waits for exactly two city rows, then picks the row whose text matches.
        awaitUntil { rows.childCount == 2 }
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == city }.performClick()
        // Picking a city returns from the dialog to the list.
        awaitUntil { mapNav(activity).currentDestination?.id == R.id.listViewFragment }
    }

    /** The partner tiles shown, after the promoted ones. */
    private fun tiles(list: View): List<String> {
        val rv = list.findViewById<RecyclerView>(R.id.rvRestaurants)
        // Idling first lets pending adapter updates lay out; only laid-out children are read.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.restaurantTileName).text.toString() }
    }

    @Test
    fun listFiltersByNameAndByTag() {
        signIn()
        val activity = AppTestSupport.launch()
        val list = openList(activity)
        pickCity(activity, list.findViewById(R.id.tvCityName), "Zürich")
        // The city's promoted partner leads, then its partners by name.
        awaitUntil { tiles(list) == listOf("Green Bowl", "Green Bowl", "Kaffee Ecke", "Wok Station") }

        // "wok" matches "Wok Station", so the search ignores case, and the promoted tile stays
        // first in every filtered result.
        list.findViewById<EditText>(R.id.etSearch).setText("wok")
        awaitUntil { tiles(list) == listOf("Green Bowl", "Wok Station") }
        list.findViewById<EditText>(R.id.etSearch).setText("pizza")
        // "pizza" matches no partner, and only the promoted tile remains.
        awaitUntil { tiles(list) == listOf("Green Bowl") }

        // Clearing the search restores the full list before filtering by tag.
        list.findViewById<EditText>(R.id.etSearch).setText("")
        val tags = list.findViewById<RecyclerView>(R.id.rvTags)
        awaitUntil { tags.childCount > 1 }
        // Advances the clock two seconds before tapping a tag, as openList does before its button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        (0 until tags.childCount).map { tags.getChildAt(it).findViewById<TextView>(R.id.tvTagName) }
            .first { it.text == "Coffee" }.performClick()
        // The Coffee tag keeps only Kaffee Ecke among the partners, with the promoted tile still
        // first.
        awaitUntil { tiles(list) == listOf("Green Bowl", "Kaffee Ecke") }
    }

    @Test
    fun choosingAnotherCityChangesTheList() {
        signIn()
        val activity = AppTestSupport.launch()
        val list = openList(activity)
        // No city chosen yet: the empty state offers to choose one.
        awaitUntil { list.findViewById<View>(R.id.llNoRestaurantsInYourCity).visibility == View.VISIBLE }
        // The empty state's link opens the city dialog; later picks use the city-name header.
        pickCity(activity, list.findViewById(R.id.tvChooseAnotherCity), "Zürich")
        awaitUntil { tiles(list).contains("Wok Station") }
        pickCity(activity, list.findViewById(R.id.tvCityName), "Bern")
        // Bern follows the same pattern as Zürich: the promoted partner first, then the partners.
        awaitUntil { tiles(list) == listOf("Aare Kitchen", "Aare Kitchen", "Bärenplatz Café") }
        assertEquals("Bern", list.findViewById<TextView>(R.id.tvCityName).text.toString())
    }

    @Test
    fun theEmptyListOffersContactUs() {
        signIn()
        val activity = AppTestSupport.launch()
        val list = openList(activity)
        awaitUntil { list.findViewById<View>(R.id.llNoRestaurantsInYourCity).visibility == View.VISIBLE }
        // llContactUs2 is the empty state's contact entry, leading to contactUsFragment2 in the
        // map graph.
        list.findViewById<View>(R.id.llContactUs2).performClick()
        awaitUntil { mapNav(activity).currentDestination?.id == R.id.contactUsFragment2 }
    }
}
