package com.zalvanix

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import backend.StubServer
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.AppTestSupport.onDashboard
import com.zalvanix.screens.scan.ScanConfirmationFragment
import com.zalvanix.screens.splash.MainActivity
import com.zalvanix.session.AuthenticatedUser
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Signing in as the app keeps a session, opening the scanner and showing it QR codes (as ScanTest does). */
object ScanSupport {

    /** A new account, with a SEPA mandate on file if [sepa] and its welcome note read if [readNotes], signed in: token and id. */
    fun signIn(server: StubServer, email: String, sepa: Boolean = true, readNotes: Boolean = true): Pair<String, Int> {
        val login = call(server, "POST", "register", """{"email":"$email","password":"secret12"}""")
        val token = login.get("token").asString
        val user = login.getAsJsonObject("user")
        val id = user.get("id").asInt
        if (sepa) call(server, "POST", "users/$id/payments/sepa",
            """{"firstName":"Carla","lastName":"Test","iban":"CH9300762011623852957"}""", token)
        if (readNotes) call(server, "POST", "notifications/set-read-status", "{}", token)
        val app = RuntimeEnvironment.getApplication() as App
        app.userRepository.userAuthenticatedAndFetched(AuthenticatedUser(token, id, "Carla", user.get("userId").asString))
        return token to id
    }

    /** Launches the app on the dashboard and taps the scan button. */
    fun openScanner(): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = AppTestSupport.launch()
        awaitUntil { onDashboard(activity) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.ivRelevo).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.scanFragment }
        return activity
    }

    /** Holds a QR code of [content] in front of the camera: a 1280x720 frame with the code in the middle. */
    fun show(content: String) {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300)
        val pixels = IntArray(1280 * 720) { Color.WHITE }
        for (x in 0 until 300) for (y in 0 until 300) if (matrix[x, y]) pixels[(210 + y) * 1280 + 490 + x] = Color.BLACK
        shadowOf(Looper.getMainLooper()).idle()
        ProcessCameraProvider.supplyFrame(Bitmap.createBitmap(pixels, 1280, 720, Bitmap.Config.ARGB_8888))
    }

    /**
     * WorkManager keeps its instance in statics, which outlive the app of one test in Robolectric's sandbox:
     * forgets it, so the next use builds it for the current app (Android starts each process afresh).
     */
    fun forgetWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The screen shown (below any dialog). */
    fun current(activity: MainActivity): View = host(activity).childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Taps Finish on the borrow confirmation once the first borrow's feedback event (fetched in the background) is in. */
    fun finishBorrowing(activity: MainActivity) {
        val confirmation = host(activity).childFragmentManager.primaryNavigationFragment as ScanConfirmationFragment
        awaitUntil { confirmation.viewModel.liveValue.eventToShowResponse != null }
        current(activity).findViewById<View>(R.id.tvFinish).performClick()
    }

    /** The dialog shown on top. */
    fun top(activity: MainActivity): View = host(activity).childFragmentManager.fragments.last().requireView()

    fun text(activity: MainActivity, id: Int): String = current(activity).findViewById<TextView>(id)?.text?.toString().orEmpty()

    fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}
