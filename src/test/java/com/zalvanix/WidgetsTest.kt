/*
 * Runs the home-screen widget providers against a local StubServer, with Robolectric's widget
 * manager acting as their host. setUp registers an account, gives it a SEPA method and borrows two
 * items by scan. It then hands that session to the app's user repository, so every test starts
 * signed in with two active items. place binds an id and delivers an update broadcast straight to
 * a provider, and tap clicks a view of the rendered widget and returns the activity start that
 * follows. Widget contents fill in asynchronously, so checks wait with awaitUntil before reading
 * them.
 */
package com.zalvanix

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.AuthenticatedUser
import com.zalvanix.widgets.ActiveRelevosLargeWidget
import com.zalvanix.widgets.ActiveRelevosMediumWidget
import com.zalvanix.widgets.ActiveRelevosSmallWidget
import com.zalvanix.widgets.HNSLargeWidget
import com.zalvanix.widgets.HNSSmallWidget
import com.zalvanix.widgets.UserIdSmallWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widgets: active items after two borrows, the user id, and where each tap leads. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * The server's userId string, not the numeric id; the user-id widget must show exactly this
     * text.
     */
    private lateinit var relevoUserId: String

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
        val login = call(server, "POST", "register", """{"email":"cleo@example.ch","password":"secret12"}""")
        val token = login.get("token").asString
        val user = login.getAsJsonObject("user")
        val id = user.get("id").asInt
        relevoUserId = user.get("userId").asString
        // A payment method must come first: for an account without one, the server's scan answers
        // 412 instead of borrowing.
        call(server, "POST", "users/$id/payments/sepa",
            """{"firstName":"Cleo","lastName":"Muster","iban":"CH9300762011623852957"}""", token)
        // Scanning an item code borrows that item, so after the loop the account holds two active
        // items, the count the widgets must show.
        for (code in listOf("BW183CEXYZ86EFU7EDW5V1LA7", "CP27X5GWZDRKH9ZNUFJW8OGA9")) {
            assertEquals(200, call(server, "GET", "products/scannedItemV2/$id/$code", token = token).get("status").asInt)
        }
        // Puts the session into the app directly, as a finished login would, so the widgets fetch
        // with this token.
        app.userRepository.userAuthenticatedAndFetched(AuthenticatedUser(token, id, "Cleo", relevoUserId))
    }

    @After
    fun tearDown() = server.stop()

    /** Places a widget and hands it APPWIDGET_UPDATE through onReceive, as the launcher's host does. */
    private fun place(id: Int, provider: AppWidgetProvider): View? {
        // The id is bound to the provider before the update, so the views the provider then sets
        // are kept under that id for getViewFor.
        widgets.bindAppWidgetId(id, ComponentName(app, provider.javaClass))
        provider.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(ComponentName(app, provider.javaClass))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        // The returned view may not yet hold fetched data; callers that need it wait with
        // awaitUntil.
        return widgets.getViewFor(id)
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Taps [viewId] on the placed widget and returns what the app then starts. */
    private fun tap(widgetId: Int, viewId: Int): Intent {
        widgets.getViewFor(widgetId).findViewById<View>(viewId).performClick()
        // Runs what the click posted to the main looper, so the activity start is recorded before
        // it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        return started
    }

    @Test
    fun widgetsShowTheItemsAndTheUserIdAndTapsOpenTheApp() {
        listOf(ActiveRelevosSmallWidget(), ActiveRelevosMediumWidget(), ActiveRelevosLargeWidget())
            .forEachIndexed { i, provider -> place(i + 1, provider) }
        for (id in 1..3) {
            // Waits until each provider, after its fetch, shows the count of the two borrowed
            // items.
            awaitUntil { widgets.getViewFor(id)?.let { text(it, R.id.activeRelevosCount) } == "2" }
            val view = widgets.getViewFor(id)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.authorizedLayout).visibility)
            val names = setOf(text(view, R.id.firstGardeVoName), text(view, R.id.secondGardeVoName))
            // Compared as a set, so the order in which the two names fill the slots does not
            // matter.
            assertEquals(setOf("Bowl 1.0 L", "Cup 0.3 L"), names)
            assertTrue(tap(id, R.id.qrCodeImage).getBooleanExtra("fromWidget", false))
        }

        val userIdView = place(4, UserIdSmallWidget())!!
        assertEquals(relevoUserId, text(userIdView, R.id.relevoUserIdTxt))
        assertTrue(tap(4, R.id.qrCodeImage).getBooleanExtra("openQrCodeDialog", false))

        place(5, HNSSmallWidget())
        assertTrue(tap(5, R.id.widgetRoot).getBooleanExtra("showHnsTab", false))
    }

    @Test
    fun afterAReturnTheNatureScoreWidgetsShowTheLevelTheScoreTabLoaded() {
        val (token, id) = ScanSupport.signIn(server, "nora@example.ch")
        for (code in listOf("BW2Z1RKFNKRRA8NTVAK30XEZ8", "BN03MSCETGZCUT0J2I2FV8FX9")) { // an 8-point bowl, then the return bin
            // The account holds only the bowl when the bin is scanned, so the server returns it at
            // once and the score becomes 8.
            call(server, "GET", "products/scannedItemV2/$id/$code", token = token)
        }
        val activity = AppTestSupport.launch()
        awaitUntil { AppTestSupport.onDashboard(activity) }
        // The click starts the load that the wait below watches for.
        activity.findViewById<View>(R.id.llActivities).performClick()
        awaitUntil { app.userRepository.currentHNSData.value?.let { it.levelData != null && it.totalUsers != null } == true }

        // Beyond the two updates of the start (onCreate's and the stored data's first value), the app
        // asked the nature-score widgets to update as the data arrived; the host hands each its update.
        assertTrue(shadowOf(app).broadcastIntents.count { it.component?.className == HNSSmallWidget::class.java.name } > 2)
        // Placed only now, so their first update reads the data the app has already stored.
        for ((widgetId, provider) in listOf(6 to HNSSmallWidget(), 7 to HNSLargeWidget())) {
            val view = place(widgetId, provider)!!
            assertEquals("Seedling" to "8", text(view, R.id.tvMyAward) to text(view, R.id.tvScore))
        }
    }

    @Test
    fun anActiveItemsWidgetTapOpensTheScanner() {
        place(1, ActiveRelevosSmallWidget())
        awaitUntil { widgets.getViewFor(1)?.let { text(it, R.id.activeRelevosCount) } == "2" }
        // Granted before the activity is built, so the scanner it navigates to can open the
        // camera.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // The intent from the widget tap starts MainActivity fresh, as a launch from the home
        // screen would.
        val activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, tap(1, R.id.qrCodeImage)).setup().get()
        awaitUntil { AppTestSupport.nav(activity).currentDestination?.id == R.id.scanFragment }
    }
}
