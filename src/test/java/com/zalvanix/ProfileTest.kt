/*
 * Robolectric tests that drive MainActivity against a fresh stub backend for each test. They cover
 * profile edits, the language switch, the QR code, the notification list with its badge, paging
 * and push reload, notification settings, the contact form and its subject picker across
 * recreation, logout and account deletion with their widgets, the clipboard and the survey link.
 * Each test first calls signedIn, which registers an account over HTTP, names it, accepts the
 * terms and stores the session in the app's user repository, so the launched activity opens on the
 * dashboard. openMore, openProfile and openContactUs reach the screens and wait for fragments
 * anywhere in the nested tree. call and status read the server's state directly, apart from the
 * app's own copy.
 */
package com.zalvanix

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.zalvanix.fcm.RelevoMessagingService
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.StubServer
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.AppTestSupport.onDashboard
import com.zalvanix.screens.addPaymentMethod.AddPaymentMethodFragment
import com.zalvanix.screens.feedback.contact.ContactUsFragment
import com.zalvanix.screens.more.MoreFragment
import com.zalvanix.screens.myQrCode.MyQrCodeDialog
import com.zalvanix.screens.notifications.NotificationDialog
import com.zalvanix.screens.notifications.NotificationsFragment
import com.zalvanix.screens.profile.ProfileFragment
import com.zalvanix.session.AuthenticatedUser
import com.zalvanix.widgets.ActiveRelevosSmallWidget
import com.zalvanix.widgets.UserIdSmallWidget
import com.zalvanix.screens.splash.MainActivity
import dialogs.SelectSubjectDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import app.injection.DaggerAppComponent
import java.time.Duration

/** Profile, language, my QR code, notifications and their settings, contact us, logout, delete account. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Started in setUp and stopped in tearDown, so no account or note carries over between tests.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNameChangeIsSavedAndShownAfterARestart() {
        val user = signedIn("ida@example.ch")
        val profile = openProfile(AppTestSupport.launch())
        // Waits until the name loaded from the server fills the field.
        awaitUntil { field(profile, R.id.etFirstName) == "Ida" }
        clickSafely(profile.requireView().findViewById(R.id.saveProfileButton)) // edit
        profile.requireView().findViewById<EditText>(R.id.etFirstName).setText("Irma")
        clickSafely(profile.requireView().findViewById(R.id.saveProfileButton)) // save
        // Polls the server until the save has arrived.
        awaitUntil { call(server, "GET", "users/${user.id}", token = user.token).get("firstName").asString == "Irma" }

        // A new activity built from scratch; seeing "Irma" there shows that the name comes back
        // through loading, not from the old screen's field.
        val again = openProfile(AppTestSupport.launch())
        awaitUntil { field(again, R.id.etFirstName) == "Irma" }
    }

    @Test
    fun switchingToGermanRestartsInGerman() {
        signedIn("jan@example.ch")
        val activity = AppTestSupport.launch()
        val profile = openProfile(activity)
        clickSafely(profile.requireView().findViewById(R.id.tvLanguage))
        // Set once the tap on tvLanguage has opened the menu.
        val menu = profile.languageMenu!!.menuListView
        menu.performItemClick(menu, 0, 0) // Deutsch
        // Advances the looper by a second so that the posted restart runs.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // This intent is reused below to build the German activity, just as the system would start
        // it.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(true, activity.isFinishing)

        val german = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        awaitUntil { onDashboard(german) }
        // The settings tab label, read in the restarted activity, proves the new locale.
        assertEquals("Profil", german.findViewById<TextView>(R.id.tvSettings).text.toString())
    }

    @Test
    fun myQrCodeDecodesToTheUserId() {
        val user = signedIn("karl@example.ch")
        val activity = AppTestSupport.launch()
        val profile = openProfile(activity)
        awaitUntil { profile.requireView().findViewById<TextView>(R.id.tvMyRelevoUserId).text.toString() == user.userId }
        profile.requireView().findViewById<View>(R.id.showQrCodeButton).performClick()
        val dialog = awaitFragment<MyQrCodeDialog>(activity)
        // The bitmap the dialog hands to Glide (Robolectric's canvas does not copy pixels into the view's copy).
        val qr = androidx.lifecycle.ViewModelProvider(dialog)[app.screens.qrcode.MyQrCodeViewModel::class.java].qrCodeBitmap
        var bitmap: Bitmap? = null
        // Polls the LiveData until the bitmap has been generated.
        awaitUntil { bitmap = qr.value; bitmap != null }
        // Decoded with ZXing, so the check tests the image rather than a label.
        assertEquals(user.userId, decode(bitmap!!))
    }

    @Test
    fun openingANotificationMarksItReadAndLowersTheBadge() {
        val user = signedIn("lena@example.ch")
        call(server, "POST", "users/${user.id}/payments/sepa", """{"firstName":"Lena","lastName":"Meier","iban":"DE89370400440532013000"}""", user.token)
        call(server, "GET", "products/scannedItemV2/${user.id}/CP16K7ZKJBAGJ4PQBTQV9SOM4", token = user.token)
        // Together with the welcome note, these calls leave two unread notes, which is what the
        // badge check below expects.
        call(server, "GET", "products/scannedItemV2/${user.id}/BN10YXSCWQZNAY1F7U9PS9RC4", token = user.token)
        val activity = AppTestSupport.launch()
        val more = openMore(activity)
        // The badge pads the count with spaces.
        awaitUntil { more.view?.findViewById<TextView>(R.id.tvNotificationCount)?.text?.toString() == " 2 " }
        clickSafely(more.requireView().findViewById(R.id.ivRight))
        val list = awaitFragment<NotificationsFragment>(activity)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rvNotifications)
        awaitUntil { rows.adapter?.itemCount == 2 }
        // A manual measure and layout create the view holders, so that the one at position 0
        // exists to be tapped.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llContainer).performClick()
        awaitFragment<NotificationDialog>(activity)
        // The server's unread count reaching zero shows that opening the note marked it read.
        awaitUntil { call(server, "GET", "notifications/count", token = user.token).get("unreadCount").asInt == 0 }
        // Going back to the dashboard lets the More fragment refresh its badge; "not shown" also
        // covers a view that is gone.
        nav(activity).popBackStack(R.id.dashboardFragment, false)
        awaitUntil { more.view?.findViewById<TextView>(R.id.tvNotificationCount)?.isShown != true }
    }

    @Test
    fun aPushMessageReloadsTheOpenNotificationsList() {
        val user = signedIn("nora@example.ch")
        call(server, "POST", "users/${user.id}/payments/sepa", """{"firstName":"Nora","lastName":"Meier","iban":"DE89370400440532013000"}""", user.token)
        call(server, "GET", "products/scannedItemV2/${user.id}/CP16K7ZKJBAGJ4PQBTQV9SOM4", token = user.token)
        val activity = AppTestSupport.launch()
        clickSafely(openMore(activity).requireView().findViewById(R.id.ivRight))
        val rows = awaitFragment<NotificationsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvNotifications)
        awaitUntil { rows.adapter?.itemCount == 1 }
        call(server, "GET", "products/scannedItemV2/${user.id}/BN10YXSCWQZNAY1F7U9PS9RC4", token = user.token) // a return: a new note
        // Builds the messaging service and delivers an intent shaped like a Firebase message
        // event. The list growing from one row to two shows that the message made the open list
        // reload.
        Robolectric.buildService(RelevoMessagingService::class.java, Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("google.message_id", "m2").putExtra("title", "Returned").putExtra("body", "Thanks")).create().startCommand(0, 1)
        awaitUntil { rows.adapter?.itemCount == 2 }
    }

    @Test
    fun aNotificationsPageThatFailsToLoadIsLoadedByTheNextScroll() {
        val user = signedIn("pia@example.ch")
        call(server, "POST", "users/${user.id}/payments/sepa", """{"firstName":"Pia","lastName":"Meier","iban":"DE89370400440532013000"}""", user.token)
        repeat(10) { // each return adds a note to the welcome note: 11, one more than a page
            call(server, "GET", "products/scannedItemV2/${user.id}/CP16K7ZKJBAGJ4PQBTQV9SOM4", token = user.token)
            call(server, "GET", "products/scannedItemV2/${user.id}/BN10YXSCWQZNAY1F7U9PS9RC4", token = user.token)
        }
        val activity = AppTestSupport.launch()
        // A mutable holder for the base URL, read from the Dagger component; setting its value
        // redirects the app's later requests.
        val apiUrl = ((RuntimeEnvironment.getApplication() as App).appComponent as DaggerAppComponent).apiClientSettingsProvider.get().apiUrl
        clickSafely(openMore(activity).requireView().findViewById(R.id.ivRight))
        val list = awaitFragment<NotificationsFragment>(activity)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rvNotifications)
        // The first page of ten has loaded and the spinner is hidden, so the scroll below starts a
        // new page load.
        awaitUntil { rows.adapter?.itemCount == 10 && list.requireView().findViewById<View>(R.id.progressBar).visibility == View.GONE }
        var loadsEnded = 0
        var loading = false
        // Counts each change of isLoading from true to false, so every finished load is counted,
        // failed or not.
        list.viewModel.liveData.observeForever { if (loading && !it.isLoading) loadsEnded++; loading = it.isLoading }
        apiUrl.value = "http://127.0.0.1:1/" // the server cannot be reached
        rows.scrollBy(0, 10000) // to the list's end
        // The page load against the unreachable address has ended.
        awaitUntil { loadsEnded == 1 }
        // Points the app back at the stub server.
        apiUrl.value = server.baseUrl()
        // Scrolling up and down again repeats the end-of-list check; reaching 11 rows shows that
        // the failed page was requested again.
        rows.scrollBy(0, -100); rows.scrollBy(0, 100)
        awaitUntil { rows.adapter?.itemCount == 11 }
    }

    @Test
    fun aNotificationToggleReachesTheServer() {
        val user = signedIn("mia@example.ch")
        val profile = openProfile(AppTestSupport.launch())
        // Waits for the loaded settings, so that the tap changes real values.
        awaitUntil { profile.viewModel.liveValue.notificationConfig != null }
        // The tap changes the "other" setting, which the server then reports as PUSH.
        profile.requireView().findViewById<View>(R.id.otherNotificationsCheckLayout).performClick()
        awaitUntil {
            call(server, "GET", "users/${user.id}", token = user.token).getAsJsonObject("notificationConfig")
                .get("other").asString == "PUSH"
        }
    }

    @Test
    fun openingTheProfileKeepsDeclinedNotifications() {
        val user = signedIn("lea@example.ch")
        val profile = openProfile(AppTestSupport.launch())
        awaitUntil { profile.viewModel.liveValue.notificationConfig != null }
        // Gives any write the screen might send after loading time to reach the server.
        waitSeconds(2)
        // No button in the return group is checked, which matches NONE on the server.
        assertEquals(View.NO_ID, profile.requireView().findViewById<MaterialButtonToggleGroup>(R.id.returnButtonGroup).checkedButtonId)
        assertEquals("NONE", call(server, "GET", "users/${user.id}", token = user.token).getAsJsonObject("notificationConfig")
            .get("return").asString)
    }

    @Test
    fun contactUsSendsTheMessage() {
        signedIn("nora@example.ch")
        val activity = AppTestSupport.launch()
        val contact = openContactUs(activity)
        clickSafely(contact.requireView().findViewById(R.id.flSelectSubject))
        val subjects = awaitFragment<SelectSubjectDialog>(activity)
        // Waits for the dialog to show before its list is used.
        awaitUntil { subjects.dialog?.isShowing == true }
        (subjects.dialog as android.app.AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        contact.requireView().findViewById<EditText>(R.id.etMessage).setText("The bin at Green Bowl is full.")
        clickSafely(contact.requireView().findViewById(R.id.tvSendMessage))
        // The thanks view appears only after the send.
        awaitUntil { contact.requireView().findViewById<View>(R.id.llThanksMessage).visibility == View.VISIBLE }
    }

    @Test
    fun aSubjectPickerOpenWhenTheScreenTurnsClosesAndOpensAgainWithItsSubjects() {
        val user = signedIn("rita@example.ch") // with a payment method and the welcome note read, no prompt opens
        call(server, "POST", "users/${user.id}/payments/sepa", """{"firstName":"Rita","lastName":"Meier","iban":"DE89370400440532013000"}""", user.token)
        // Marks the notes read, so that no prompt covers the contact screen.
        call(server, "POST", "notifications/set-read-status", "{}", user.token)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        clickSafely(openContactUs(controller.get()).requireView().findViewById(R.id.flSelectSubject))
        awaitFragment<SelectSubjectDialog>(controller.get())
        // Destroys and rebuilds the activity and its fragments, as a screen rotation does.
        controller.recreate()
        val activity = controller.get()
        val contact = awaitFragment<ContactUsFragment>(activity).also { c -> awaitUntil { c.view != null } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // No picker was restored under the rebuilt contact screen.
        assertTrue(contact.childFragmentManager.fragments.none { it is SelectSubjectDialog })
        clickSafely(contact.requireView().findViewById(R.id.flSelectSubject))
        val subjects = awaitFragment<SelectSubjectDialog>(activity)
        awaitUntil { subjects.dialog?.isShowing == true }
        val list = (subjects.dialog as android.app.AlertDialog).listView
        // Picks the second subject.
        list.performItemClick(list, 1, 1)
        // The label shows the picked adapter item, which proves that the reopened picker has its
        // subjects.
        assertEquals(list.adapter.getItem(1), contact.requireView().findViewById<TextView>(R.id.tvSubject).text.toString())
    }

    @Test
    fun logoutShowsLoginAndTheLoggedOutWidgetAndTheServerRefusesTheOldToken() {
        val user = signedIn("otto@example.ch")
        val app = RuntimeEnvironment.getApplication() as App
        // The shadow widget manager binds widgets to the app's providers, so that their views can
        // be read.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(UserIdSmallWidget::class.java, R.layout.user_id_small_widget)
        widgets.createWidget(ActiveRelevosSmallWidget::class.java, R.layout.widget_active_relevos_small)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = AppTestSupport.launch()
        val profile = openProfile(activity)
        clickSafely(profile.requireView().findViewById(R.id.ivRight))
        val dialog = awaitFragment<com.zalvanix.screens.logout.LogoutDialog>(activity)
        dialog.requireView().findViewById<View>(R.id.tvLogout).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.loginFragment }
        assertNull(app.userRepository.authenticatedUser.value)
        // The server's 401 shows that the old token no longer works.
        assertEquals(401, status("GET", "users/${user.id}", user.token))
        // The user-id widget has switched to its signed-out layout.
        assertEquals(View.VISIBLE, widgets.getViewFor(widgetId).findViewById<View>(R.id.unauthorizedLayout).visibility)

        // The active-items widget's refresh without a user gets a 401 too: login shows once, and a login holds.
        waitSeconds(2)
        // Exactly one login screen is on the back stack, even though the widget refresh also met a
        // 401.
        assertEquals(1, nav(activity).currentBackStack.value.count { it.destination.id == R.id.loginFragment })
        activity.findViewById<EditText>(R.id.etEmail).setText("otto@example.ch")
        activity.findViewById<EditText>(R.id.etPassword).setText("secret12")
        clickSafely(activity.findViewById(R.id.tvLogin))
        awaitUntil { onDashboard(activity) }
        waitSeconds(2)
        // Still on the dashboard two seconds later, so the new login was not undone.
        assertTrue(onDashboard(activity))
        assertEquals(user.id, app.userRepository.authenticatedUser.value?.userId)
    }

    @Test
    fun deletingTheAccountShowsLoginAndTheServerRefusesTheOldToken() {
        val user = signedIn("paula@example.ch")
        val activity = AppTestSupport.launch()
        val profile = openProfile(activity)
        // A tap while the profile still loads is dropped (one delete at a time): wait for the load.
        awaitUntil { field(profile, R.id.etFirstName) == "Ida" && !profile.viewModel.liveValue.isLoading }
        profile.requireView().findViewById<View>(R.id.deleteAccountLayout).performClick()
        val dialog = awaitFragment<com.zalvanix.screens.deleteAccount.DeleteAccountDialog>(activity)
        dialog.requireView().findViewById<View>(R.id.dialogYes).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.loginFragment }
        assertNull((RuntimeEnvironment.getApplication() as App).userRepository.authenticatedUser.value)
        // The server's 401 shows that the deleted account's token no longer works.
        assertEquals(401, status("GET", "users/${user.id}", user.token))
    }

    @Test
    fun theProfileCopiesTheUserIdAndItsPaymentRowShowsThePricing() {
        val user = signedIn("rita@example.ch")
        val activity = AppTestSupport.launch()
        val profile = openProfile(activity)
        awaitUntil { profile.requireView().findViewById<TextView>(R.id.tvMyRelevoUserId).text.toString() == user.userId }
        // The copy control puts the shown user id on the clipboard.
        clickSafely(profile.requireView().findViewById(R.id.tvCopy))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        assertEquals(user.userId, clipboard.primaryClip!!.getItemAt(0).text.toString())

        clickSafely(profile.requireView().findViewById(R.id.addPaymentLayout))
        val pricing = awaitFragment<AddPaymentMethodFragment>(activity).requireView().findViewById<TextView>(R.id.tvRelevoInfoSignUp)
        // The pricing text formats the currency from the user repository into both placeholders.
        val currency = com.zalvanix.session.getCurrency(profile.viewModel.userRepository)
        assertEquals(activity.getString(R.string.our_relevos_can_be_borrowed, currency, currency), pricing.text.toString())
    }

    @Test
    fun contactUsOpensTheSurveyLink() {
        val user = signedIn("sven@example.ch")
        val activity = AppTestSupport.launch()
        val link = openContactUs(activity).requireView().findViewById<TextView>(R.id.surveyLink)
        val text = link.text as Spanned
        // single() requires exactly one clickable span; its click should open the survey.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link)
        // The survey URL carries the account's public user id as its query.
        awaitUntil { shadowOf(activity).nextStartedActivity?.dataString == "https://survey.example.org/feedback?user=${user.userId}" }
    }

    // ---------------------------------------------------------------- this class's own setup

    private class SignedIn(val json: JsonObject, val token: String) {
        /**
         * Both getters read from the JSON on every access.
         */
        val id get() = json.get("id").asInt
        val userId: String get() = json.get("userId").asString
    }

    /** Registers [email] with a title and a name, accepts the terms, and stores the session as login does. */
    private fun signedIn(email: String): SignedIn {
        // register answers with a token and the user JSON.
        val login = call(server, "POST", "register", """{"email":"$email","password":"secret12"}""")
        val token = login.get("token").asString
        val user = login.getAsJsonObject("user")
        val id = user.get("id").asInt
        call(server, "PUT", "users/$id", """{"title":"Miss","firstName":"Ida","lastName":"Meier"}""", token)
        call(server, "POST", "users/$id/terms", token = token)
        val app = RuntimeEnvironment.getApplication() as App
        app.userRepository.userAuthenticatedAndFetched(AuthenticatedUser(token, id, "Ida", user.get("userId").asString))
        return SignedIn(user, token)
    }

    private fun openMore(activity: MainActivity): MoreFragment {
        awaitUntil { onDashboard(activity) }
        activity.findViewById<View>(R.id.llSettings).performClick()
        // awaitFragment only needs the fragment to be added, so this also waits for its view.
        return awaitFragment<MoreFragment>(activity).also { more -> awaitUntil { more.view != null } }
    }

    private fun openProfile(activity: MainActivity): ProfileFragment {
        clickSafely(openMore(activity).requireView().findViewById(R.id.llProfile))
        return awaitFragment<ProfileFragment>(activity).also { p -> awaitUntil { p.view != null } }
    }

    private fun openContactUs(activity: MainActivity): ContactUsFragment {
        clickSafely(openMore(activity).requireView().findViewById(R.id.llContactUs))
        return awaitFragment<ContactUsFragment>(activity).also { c -> awaitUntil { c.view != null } }
    }

    /** Safe click listeners ignore clicks within a second of the last one. */
    private fun clickSafely(view: View) {
        // Two seconds of looper time move the clock past the one-second window of the last click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    private fun waitSeconds(seconds: Long) {
        // Wall-clock time, unlike clickSafely, which advances the looper clock.
        val end = System.currentTimeMillis() + seconds * 1000
        awaitUntil { System.currentTimeMillis() > end }
    }

    private fun field(fragment: Fragment, id: Int) = fragment.view?.findViewById<EditText>(id)?.text?.toString()

    /**
     * A raw connection, because only the status is wanted; responseCode returns 4xx codes such as
     * 401 without throwing.
     */
    private fun status(method: String, path: String, token: String): Int {
        val conn = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        conn.requestMethod = method
        conn.setRequestProperty("Authorization", "Bearer $token")
        return conn.responseCode
    }

    private fun decode(bitmap: Bitmap): String {
        // Reads the ARGB pixels row by row (the stride is the width), which RGBLuminanceSource
        // turns into luminance for the QR reader.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private inline fun <reified T : Fragment> awaitFragment(activity: FragmentActivity): T {
        var found: T? = null
        // Turns a timeout into an AssertionError that lists the fragment classes present, to show
        // where navigation actually went.
        runCatching {
            awaitUntil {
                found = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isAdded }
                found != null
            }
        }.onFailure { throw AssertionError("no ${T::class.simpleName} in " + all(activity.supportFragmentManager.fragments).map { it.javaClass.simpleName }) }
        return found!!
    }

    /**
     * Depth first, parent before children, so fragments nested in child fragment managers are
     * found too.
     */
    private fun all(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
