package com.zalvanix

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.registry.PickApiUrlRegistry
import backend.StubServer
import com.braintreepayments.api.DropInActivity
import com.facebook.FacebookSdk
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import com.google.gson.JsonParser
import com.zalvanix.screens.splash.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** What every app-level test needs: the stand-in backend and the host's part of the start. */
object AppTestSupport {

    fun startBackend(): StubServer {
        val server = StubServer.start(0)
        System.setProperty(PickApiUrlRegistry.API_URL_PROPERTY, server.baseUrl())
        // Android runs the SDKs' init providers (manifest) before the app starts; Robolectric does not.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.zalvanix.com.squareup.picasso")
        ScanSupport.forgetWorkManager() // a new process starts WorkManager afresh
        return server
    }

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** A logged-out start, then the sign-up screen's "already registered" link, which opens login. */
    fun launchOnLogin(): MainActivity {
        val activity = launch()
        // The link ignores clicks within a second of the last one (counted from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.alreadyRegisteredUser).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.loginFragment }
        return activity
    }

    fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** The dashboard is shown, possibly under a dialog it opened (payment status, latest notification). */
    fun onDashboard(activity: MainActivity): Boolean =
        runCatching { nav(activity).getBackStackEntry(R.id.dashboardFragment) }.isSuccess

    /** The host's part: runs the Drop-in activity the app started and hands its result back. */
    fun runDropIn(activity: MainActivity) {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(321, started.requestCode)
        val dropIn = Robolectric.buildActivity(DropInActivity::class.java, started.intent).setup().get()
        shadowOf(activity).receiveResult(started.intent, shadowOf(dropIn).resultCode, shadowOf(dropIn).resultIntent)
    }

    /** From the dashboard: More, Profile, and once the profile's name is in, its payment row, which opens payment selection. */
    fun openPaymentSelectionFromProfile(activity: MainActivity) {
        awaitUntil { onDashboard(activity) }
        for (id in listOf(R.id.llSettings, R.id.llProfile)) {
            awaitUntil { activity.findViewById<View>(id) != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // safe clicks: not within 1 s of the last
            activity.findViewById<View>(id).performClick()
        }
        awaitUntil { !activity.findViewById<TextView>(R.id.etLastName)?.text.isNullOrEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.tvAddPaymentMethod).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.selectPaymentFragment }
    }

    /** Runs the main looper until [done] holds (network replies arrive on other threads). */
    fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (true)
    }

    /** A request straight to the backend, for a test's own setup. */
    fun call(server: StubServer, method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        val conn = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        token?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }
}
