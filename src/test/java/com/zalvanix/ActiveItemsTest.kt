/*
 * Robolectric tests of the active-items tab. Each test signs in against a fresh backend, sets up
 * loans by calling the backend directly, launches MainActivity, opens the tab, and then polls with
 * awaitUntil until the lists or the tab's navigation destination reach the expected state. Expiry
 * dates are read back from the backend and formatted the way a row shows them. The helpers share
 * the token and id that signIn stores, so signIn must run before borrow, dueDate or any authorised
 * call. chooseCategories drives the partner-category dialog and uses its view model to tell when
 * the rows are settled.
 */
package com.zalvanix

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.injection.DaggerAppComponent
import app.obrerel.select.MetaCategoryAdapter
import backend.StubServer
import com.google.android.material.tabs.TabLayout
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.onDashboard
import com.zalvanix.screens.obreRel.SelectMetaCategoryDialog
import com.zalvanix.screens.splash.MainActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Relevos tab: active items in expiry order, extending a loan, history, partner categories. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ActiveItemsTest {
    /**
     * Started in setUp for each test and stopped in tearDown, so no loans carry over between
     * tests.
     */
    private lateinit var server: StubServer
    /**
     * Set only by signIn; token is lateinit, so borrow or dueDate before signIn throws.
     */
    private lateinit var token: String
    private var id = 0

    @Before
    fun setUp() {
        // This also points the app's API URL at this server and resets WorkManager, so it must run
        // before any activity is launched.
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    /** A signed-in user with a SEPA mandate (so the stub lends), stored as the app stores a login. */
    private fun signIn() {
        // Destructures the returned pair into the token and the user id that the later backend
        // calls use.
        ScanSupport.signIn(server, "dora@example.ch", readNotes = false).let { (userToken, userId) -> token = userToken; id = userId }
    }

    /**
     * Borrows the item with this code through the scan endpoint as the signed-in user; the reply
     * is ignored.
     */
    private fun borrow(code: String) = call(server, "GET", "products/scannedItemV2/$id/$code", null, token)

    private fun openRelevosTab(): MainActivity {
        val activity = AppTestSupport.launch()
        // The dashboard must be on the back stack before the llInventory entry can be clicked.
        awaitUntil { onDashboard(activity) }
        activity.findViewById<View>(R.id.llInventory).performClick()
        return activity
    }

    /**
     * Reads the product names of the laid-out rows in order; the tall screen qualifier on the
     * class lets every row in these tests be laid out.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tvProductName).text.toString()
    }

    /**
     * The tab's own nested NavController, separate from the activity's main one that
     * AppTestSupport.nav returns.
     */
    private fun relevosNav(activity: MainActivity) = Navigation.findNavController(activity.findViewById(R.id.nav_host_relevos))

    /**
     * first throws NoSuchElementException when no laid-out row shows this name.
     */
    private fun row(list: RecyclerView, name: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvProductName).text == name }

    private fun dueDate(name: String): String {
        // Picks the active loan whose product has this name from the backend's list, not from the
        // screen.
        val item = call(server, "GET", "products?status=active", null, token).getAsJsonArray("items")
            .map { it.asJsonObject }.first { it.getAsJsonObject("product").get("productName").asString == name }
        // expiryTimeStamp is in epoch milliseconds; it is formatted as day, month and four-digit
        // year separated by dots, in the default time zone, to match the row's expiry text.
        return SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).format(Date(item.get("expiryTimeStamp").asLong))
    }

    @Test
    fun activeItemsListInExpiryOrder() {
        signIn()
        borrow(BOWL)
        borrow(CUP)
        // The server lists the newest loan first; the app orders by expiry.
        val activity = openRelevosTab()
        val list = activity.findViewById<RecyclerView>(R.id.rvActivePackage)
        // Waits until both rows are laid out, because names reads only laid-out children.
        awaitUntil { list.childCount == 2 }
        assertEquals(listOf("Bowl 1.0 L", "Cup 0.3 L"), names(list))
    }

    @Test
    fun extendingALoanShowsTheNewExpiryAndOnlyOnce() {
        signIn()
        borrow(BOWL)
        // The expiry before the extension, taken from the backend so the later change can be
        // detected there.
        val before = dueDate("Bowl 1.0 L")
        val activity = openRelevosTab()
        val list = activity.findViewById<RecyclerView>(R.id.rvActivePackage)
        awaitUntil { list.childCount == 1 }
        // Tapping Extend opens the extension dialog in the tab's graph; tvOk then confirms it.
        row(list, "Bowl 1.0 L").findViewById<Button>(R.id.tvExtend).performClick()
        awaitUntil { relevosNav(activity).currentDestination?.id == R.id.extendRelevoDialog }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.tvOk).performClick()

        // Polls the backend until the expiry moves, which shows the request reached the server
        // before the row is checked.
        awaitUntil { dueDate("Bowl 1.0 L") != before }
        val after = dueDate("Bowl 1.0 L")
        // The row must then show the new date, which proves the list was reloaded after the
        // extension.
        awaitUntil { row(list, "Bowl 1.0 L").findViewById<TextView>(R.id.tvExpireDate).text == after }
        // The dialog returns to the list only after a successful extension.
        awaitUntil { relevosNav(activity).currentDestination?.id == R.id.inventoryFragment }
        // Extended once: the button now explains that it can't be extended again.
        row(list, "Bowl 1.0 L").findViewById<Button>(R.id.tvExtend).performClick()
        // A second tap now leads to the info dialog instead of another extension request.
        awaitUntil { relevosNav(activity).currentDestination?.id == R.id.cantExtendInfoDialog }
    }

    @Test
    fun historyShowsReturnedItemsAcrossTwoPages() {
        signIn()
        // Eleven returned loans: all eight seeded items, then three of them again.
        for (round in listOf(ITEMS, ITEMS.take(3))) {
            round.forEach { borrow(it) }
            // Maps each active product's uId back to its 1-based position in ITEMS, which the
            // return body expects as item ids.
            val ids = call(server, "GET", "products?status=active", null, token).getAsJsonArray("items")
                .map { it.asJsonObject.getAsJsonObject("product").get("uId").asString }
                .map { uid -> ITEMS.indexOf(uid) + 1 }
            // Returns every active item to bin 1, so each round ends with nothing active and the
            // second round starts from an empty list.
            call(server, "POST", "products/returnItems", """{"bin_id":1,"user_id":$id,"items":$ids}""", token)
        }
        val activity = openRelevosTab()
        // Tab index 1 is the history list.
        activity.findViewById<TabLayout>(R.id.tabsInventory).getTabAt(1)!!.select()
        val list = activity.findViewById<RecyclerView>(R.id.rvHistory)
        // A page holds ten; binding the tenth row asks for page 2.
        awaitUntil { list.adapter?.itemCount == 11 }
    }

    @Test
    fun choosingOneCategoryNarrowsTheListAndAllPartnersRestoresIt() {
        signIn()
        borrow(BOWL)
        borrow(CUP)
        val activity = openRelevosTab()
        val list = activity.findViewById<RecyclerView>(R.id.rvActivePackage)
        awaitUntil { list.childCount == 2 }

        // With only Cups ticked, the bowl row goes away.
        chooseCategories(activity, "Cups")
        awaitUntil { list.childCount == 1 }
        assertEquals(listOf("Cup 0.3 L"), names(list))

        // With no names, the helper re-selects all partners, which brings both rows back.
        chooseCategories(activity)
        awaitUntil { list.childCount == 2 }
    }

    @Test
    fun anExtensionTheServerRefusesKeepsTheDialogAndTheOldExpiry() {
        signIn()
        borrow(BOWL)
        val before = dueDate("Bowl 1.0 L")
        val activity = openRelevosTab()
        val list = activity.findViewById<RecyclerView>(R.id.rvActivePackage)
        awaitUntil { list.childCount == 1 }
        row(list, "Bowl 1.0 L").findViewById<Button>(R.id.tvExtend).performClick()
        awaitUntil { relevosNav(activity).currentDestination?.id == R.id.extendRelevoDialog }
        // Extended elsewhere meanwhile: the server answers 409 to the app's request.
        val loanId = call(server, "GET", "products?status=active", null, token).getAsJsonArray("items")[0].asJsonObject.get("id").asInt
        call(server, "POST", "products/$loanId/extend", null, token)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.tvOk).performClick()

        // The app shows the refusal as a toast that contains the status code.
        awaitUntil { ShadowToast.getTextOfLatestToast()?.contains("409") == true }
        // The dialog stays open instead of returning to the list.
        assertEquals(R.id.extendRelevoDialog, relevosNav(activity).currentDestination?.id)
        // The row is not reloaded on failure, so it keeps the date read before the direct
        // extension, even though the backend's date has moved.
        assertEquals(before, row(list, "Bowl 1.0 L").findViewById<TextView>(R.id.tvExpireDate).text.toString())
    }

    @Test
    fun nothingBorrowedOrReturnedShowsTheEmptyLists() {
        signIn()
        val activity = openRelevosTab()
        // Both tabs hold a tvNoDataFound view, so the lookup is scoped to the tab's nav host,
        // where findViewById returns the first match in the tree.
        awaitUntil { activity.findViewById<View>(R.id.nav_host_relevos).findViewById<View>(R.id.tvNoDataFound).visibility == View.VISIBLE }
        activity.findViewById<TabLayout>(R.id.tabsInventory).getTabAt(1)!!.select()
        // Two levels above the history list is a container that holds that list's own empty-state
        // view.
        val history = activity.findViewById<RecyclerView>(R.id.rvHistory).parent.parent as View
        awaitUntil { history.findViewById<View>(R.id.tvNoDataFound).visibility == View.VISIBLE }
    }

    @Test
    fun theHygieneLinkAndAnOfflineRowOpenTheirDialogs() {
        signIn()
        borrow(BOWL)
        // Kept offline as the app's scan keeps an item while there is no network.
        val component = (RuntimeEnvironment.getApplication() as App).appComponent as DaggerAppComponent
        // The uid query carries the cup code; together with the bowl borrowed online, this gives
        // two rows.
        runBlocking { component.scanLocalDataSourceProvider.get().saveOfflineProduct("https://app.example/s?uid=$CUP", id) }
        val activity = openRelevosTab()
        val list = activity.findViewById<RecyclerView>(R.id.rvActivePackage)
        awaitUntil { list.childCount == 2 }
        val hygiene = activity.findViewById<TextView>(R.id.activeRelevosHygiene)
        val text = hygiene.text as Spanned
        // single requires the hygiene text to hold exactly one link; invoking it should open the
        // hygiene dialog.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(hygiene)
        awaitUntil { relevosNav(activity).currentDestination?.id == R.id.hygieneDialog }
        // Returns to the list before the offline checks.
        relevosNav(activity).popBackStack()

        // Clicks the first laid-out row that has an offlineInfo view, waits for the offline dialog
        // and returns it; this is a lambda because each dialog button closes the dialog, so it has
        // to be reopened.
        val offline = { (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<View>(R.id.offlineInfo) }.performClick()
            awaitUntil { relevosNav(activity).currentDestination?.id == R.id.offlineItemDialog }
            ShadowDialog.getLatestDialog() }
        offline().findViewById<Button>(R.id.reportProblem).performClick()
        // The started intent wraps the mail intent in EXTRA_INTENT, and the mail intent carries
        // the mailto data.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("mailto:", mail.dataString)
        // Reporting also closes the dialog back to the list, so offline() can open it again.
        awaitUntil { relevosNav(activity).currentDestination?.id == R.id.inventoryFragment }
        offline().findViewById<Button>(R.id.contactUs).performClick()
        // Contact us leaves the list for the contact screen in the tab's graph.
        awaitUntil { relevosNav(activity).currentDestination?.id == R.id.contactUsFragment }
    }

    /** Opens the partner-category dialog, clears the choice with "all partners", ticks [names] (none: all) and confirms. */
    private fun chooseCategories(activity: MainActivity, vararg names: String) {
        // The label ignores clicks within a second of the last one (counted from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The click on the category label opens the dialog only because the looper was advanced
        // two seconds first.
        activity.findViewById<View>(R.id.nav_host_relevos).findViewById<View>(R.id.metaCategoryLayout).performClick()
        awaitUntil { relevosNav(activity).currentDestination?.id == R.id.selectMetaCategoryDialog }
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.obreRelRecycler)
        // Takes the dialog's view model from the tab's nav host child fragments so its state can
        // be compared with the adapter's list.
        val viewModel = activity.findViewById<FragmentContainerView>(R.id.nav_host_relevos).getFragment<NavHostFragment>()
            .childFragmentManager.fragments.filterIsInstance<SelectMetaCategoryDialog>().first().viewModel
        // Each row shows the current state (its click toggles what it shows); a confirm while loading is dropped.
        val shown = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // a frame: rows rebind
            !viewModel.liveValue.isLoading && (rows.adapter as MetaCategoryAdapter).currentList == viewModel.liveValue.buildDisplayCategories()
        }
        // Waits until the categories have loaded and the rows match them before the first click.
        awaitUntil { viewModel.liveValue.activeCategories.isNotEmpty() && shown() }
        // Row 0 is the all-partners row; clicking it resets any earlier choice.
        rows.getChildAt(0).performClick()
        awaitUntil(shown)
        // With no names, a second click on row 0 leaves all partners chosen rather than none.
        if (names.isEmpty()) rows.getChildAt(0).performClick()
        for (name in names) {
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.metaCategoryName).text == name }.performClick()
            // Waits after each tick so the next lookup sees the rebound rows and the confirm is
            // not sent while loading.
            awaitUntil(shown)
        }
        // Confirms the choice; the dialog then returns the tab to the list.
        dialog.findViewById<Button>(R.id.metaCategoryMyRelevosCategories).performClick()
        awaitUntil { relevosNav(activity).currentDestination?.id == R.id.inventoryFragment }
    }

    companion object {
        /**
         * BOWL and CUP are also the first and fifth entries of ITEMS; their rows are named Bowl
         * 1.0 L and Cup 0.3 L, as the assertions expect.
         */
        const val BOWL = "BW183CEXYZ86EFU7EDW5V1LA7"
        const val CUP = "CP16K7ZKJBAGJ4PQBTQV9SOM4"
        /** The seeded item codes, by item id (1..8). */
        val ITEMS = listOf(BOWL, "BW2Z1RKFNKRRA8NTVAK30XEZ8", "BW3G0BEQ1KTZ07HH8677WFKRM4", "BW48ZBBU7TPZ5Z0FRGR7PYES9",
            CUP, "CP23JDZ639JK9B5NAKNK7HDLY8", "CP3CAB9P97S5G4829WQRYPEP5", "CP4DJAET4MDF19VSVC6NMUVA4")
    }
}
