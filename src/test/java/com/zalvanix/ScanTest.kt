/*
 * Drives the scanner screen end to end under Robolectric against a backend that setUp starts anew
 * for each test and tearDown stops. Each test signs a new user in, opens the scanner and feeds
 * codes through ScanSupport.show. It then waits with awaitUntil for an on-screen count or a
 * navigation destination, and checks the server's count of active products under the user's token.
 * signIn stores the user id in userId, which borrow and the feedback lookup read, so it has to run
 * before them. The two shadows named in @Config replace YuvImage JPEG compression and matrix-based
 * Bitmap creation, so that pixel data survives those calls.
 */
package com.zalvanix

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.net.ConnectivityManager
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import app.injection.DaggerAppComponent
import com.zalvanix.workers.SyncBorrowedItemWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import androidx.recyclerview.widget.RecyclerView
import backend.StubServer
import com.google.gson.JsonObject
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.ScanSupport.current
import com.zalvanix.ScanSupport.finishBorrowing
import com.zalvanix.ScanSupport.openScanner
import com.zalvanix.ScanSupport.show
import com.zalvanix.ScanSupport.text
import com.zalvanix.ScanSupport.top
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowToast
import java.io.OutputStream
import java.time.Duration
import java.util.concurrent.CompletableFuture

/** Borrowing, returning and taking over items by scanning QR codes shown to the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowJpegYuvImage::class, ShadowTurningBitmap::class])
class ScanTest {
    private lateinit var server: StubServer
    /**
     * Id of the user last signed in through signIn. It stays 0 until signIn runs, and borrow's
     * request path and the experience lookup are built from it.
     */
    private var userId = 0

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun twoScannedItemsAreBorrowedAndCounted() {
        val token = signIn("carla@example.ch")
        val activity = openScanner()
        show("BW183CEXYZ86EFU7EDW5V1LA7")
        // Waiting for "1" before the second code is shown keeps the two scans in order, so the
        // second wait can only be met by the second scan.
        awaitUntil { text(activity, R.id.tvScanCounts) == "1" }
        show("CP16K7ZKJBAGJ4PQBTQV9SOM4")
        awaitUntil { text(activity, R.id.tvScanCounts) == "2" }
        // The two codes land in different type counters, one each, while the scan total stays 2.
        assertEquals("1", text(activity, R.id.tvBowlCounts))
        assertEquals("1", text(activity, R.id.tvCupCounts))

        current(activity).findViewById<View>(R.id.tvConfirmBorrowing).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.scanConfirmationFragment }
        assertEquals("2", text(activity, R.id.tvScanCounts))
        // The server's active-product list for this token holds both items, read from its total
        // field.
        assertEquals(2, call(server, "GET", "products?status=active", token = token).get("total").asInt)
    }

    @Test
    fun scanningAReturnBinReturnsTheSelectedItems() {
        val token = signIn("dora@example.ch")
        // Both items are borrowed through the API before the scanner opens, so the return screen
        // has two rows to list.
        borrow(token, "BW183CEXYZ86EFU7EDW5V1LA7")
        borrow(token, "CP16K7ZKJBAGJ4PQBTQV9SOM4")
        val activity = openScanner()
        // This code leads to the return screen instead of being borrowed, and that screen lists
        // the user's borrowed items.
        show("BN10YXSCWQZNAY1F7U9PS9RC4")
        awaitUntil { nav(activity).currentDestination?.id == R.id.returnFragment }
        awaitUntil { current(activity).findViewById<RecyclerView>(R.id.rvReturn).adapter?.itemCount == 2 }
        // Selecting all before tapping return makes both rows part of the return, which the active
        // total of 0 at the end confirms.
        current(activity).findViewById<View>(R.id.tvSelectAll).performClick()
        current(activity).findViewById<View>(R.id.tvReturn).performClick()

        awaitUntil { nav(activity).currentDestination?.id == R.id.returnConfirmationFragment }
        assertEquals("2", text(activity, R.id.tvScanCounts))
        assertEquals("15.0", text(activity, R.id.tvHns)) // 10 for the bowl, 5 for the cup
        assertEquals(0, call(server, "GET", "products?status=active", token = token).get("total").asInt)
    }

    @Test
    fun anItemHeldByAnotherUserIsTakenOverOnApproval() {
        // A second account that is never signed in to the app holds the item, borrowed through the
        // scan endpoint with that account's own id and token.
        val other = register("emil@example.ch")
        call(server, "GET", "products/scannedItemV2/${other.second.get("id").asInt}/BW2Z1RKFNKRRA8NTVAK30XEZ8", token = other.first)
        val token = signIn("fritz@example.ch")
        val activity = openScanner()
        show("BW2Z1RKFNKRRA8NTVAK30XEZ8")
        // Because someone else holds the item, the scan opens a takeover dialog, and the yes
        // button accepts it.
        awaitUntil { nav(activity).currentDestination?.id == R.id.transferDialog }
        top(activity).findViewById<View>(R.id.dialogYes).performClick()

        // After the takeover the scanner is back on top with the item counted, and the item has
        // moved from the other account's active list to this user's.
        awaitUntil { text(activity, R.id.tvScanCounts) == "1" }
        assertEquals(R.id.scanFragment, nav(activity).currentDestination?.id)
        assertEquals(1, call(server, "GET", "products?status=active", token = token).get("total").asInt)
        assertEquals(0, call(server, "GET", "products?status=active", token = other.first).get("total").asInt)
    }

    @Test
    fun anUnknownCodeShowsTheServersMessageAndScanningResumesWhenItHides() {
        val token = signIn("gina@example.ch")
        val activity = openScanner()
        show("BW9XXXXXXXXXXXXXXXXXXXXXX")
        // The message on screen is the server's own text for the unknown code, not an app string.
        awaitUntil { text(activity, R.id.tvScanResults) == "Unknown code BW9XXXXXXXXXXXXXXXXXXXXXX" }
        assertEquals(View.VISIBLE, current(activity).findViewById<View>(R.id.tvScanResults).visibility)
        assertEquals(0, call(server, "GET", "products?status=active", token = token).get("total").asInt)

        // idleFor moves the main looper's clock two seconds on and runs the delayed work posted in
        // that time, after which the message is expected hidden and a new scan is counted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, current(activity).findViewById<View>(R.id.tvScanResults).visibility)
        show("BW183CEXYZ86EFU7EDW5V1LA7")
        awaitUntil { text(activity, R.id.tvScanCounts) == "1" }
        assertEquals(1, call(server, "GET", "products?status=active", token = token).get("total").asInt)
    }

    @Test
    fun aFailedRequestShowsNoConnectionAndTheCodeCanBeScannedAgain() {
        val token = signIn("jana@example.ch")
        val activity = openScanner()
        // The API URL is an observable holder reached through the Dagger component, and the test
        // relies on later requests reading its current value without the activity being restarted.
        val apiUrl = ((RuntimeEnvironment.getApplication() as App).appComponent as DaggerAppComponent).apiClientSettingsProvider.get().apiUrl
        apiUrl.value = "http://127.0.0.1:1/" // the server cannot be reached
        show("BW183CEXYZ86EFU7EDW5V1LA7")
        // The failed request shows the check-internet toast and counts nothing, so the same code
        // shown again once the URL is restored must still be borrowed.
        awaitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.check_internet) }
        apiUrl.value = server.baseUrl()
        show("BW183CEXYZ86EFU7EDW5V1LA7")
        awaitUntil { text(activity, R.id.tvScanCounts) == "1" }
        assertEquals(1, call(server, "GET", "products?status=active", token = token).get("total").asInt)
    }

    @Test
    fun afterTheFirstBorrowALowRatingSendsTagsAndText() {
        signIn("hans@example.ch")
        val activity = openScanner()
        show("CP23JDZ639JK9B5NAKNK7HDLY8")
        awaitUntil { text(activity, R.id.tvScanCounts) == "1" }
        current(activity).findViewById<View>(R.id.tvConfirmBorrowing).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.scanConfirmationFragment }
        // finishBorrowing leaves the confirmation screen; after this user's first borrow the app
        // opens the emoji rating dialog.
        finishBorrowing(activity)

        awaitUntil { nav(activity).currentDestination?.id == R.id.emojiFeedbackDialog }
        // The second emoji leads to the tag-and-text dialog, and the server later stores it as an
        // experience of 25.
        top(activity).findViewById<View>(R.id.emoji2).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.sendFeedbackDialog }
        // The tags are only ready once the chip group holds three chips; the second chip carries
        // the tag checked on the server.
        awaitUntil { top(activity).findViewById<ChipGroup>(R.id.feedbackChipGroup).childCount == 3 }
        (top(activity).findViewById<ChipGroup>(R.id.feedbackChipGroup).getChildAt(1) as Chip).performClick()
        top(activity).findViewById<EditText>(R.id.feedbackMessage).setText("The lid did not close")
        top(activity).findViewById<View>(R.id.sendFeedbackButton).performClick()

        awaitUntil { nav(activity).currentDestination?.id == R.id.thanksForFeedbackDialog }
        // Feedback is kept per user id under the first_borrow kind; !! fails the test if nothing
        // was saved.
        val saved = server.experience(userId, "first_borrow")!!
        assertEquals(25, saved.get("experience").asInt)
        assertEquals("[\"Unclear instructions\"]", saved.get("feedback").toString())
        assertEquals("The lid did not close", saved.get("details").asString)
        // Continue leaves the feedback behind on the dashboard, and nothing more is sent.
        top(activity).findViewById<View>(R.id.continueButton).performClick()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } // a second send would be back by now
        assertEquals(R.id.dashboardFragment, nav(activity).currentDestination?.id)
        assertEquals("[\"Unclear instructions\"]", server.experience(userId, "first_borrow")!!.get("feedback").toString())
    }

    @Test
    fun offlineAnItemIsQueuedAndSyncedWhenTheNetworkReturns() {
        val token = signIn("ida@example.ch")
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // The current network is kept for later restoring, and setting the active network to null
        // makes the device report no connection.
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val activity = openScanner()
        // The item code arrives inside a URL as its uid parameter, and the work tag below shows
        // the app takes the code out of it.
        show("https://app.example/s?uid=BW183CEXYZ86EFU7EDW5V1LA7")
        // Offline, the item goes to the offline counter and no request reaches the server, so the
        // active total is still 0.
        awaitUntil { text(activity, R.id.tvOfflineCounts) == "1" }
        assertEquals(0, call(server, "GET", "products?status=active", token = token).get("total").asInt)

        // The queued work waits for a network; when it is back the worker runs as WorkManager would start it.
        val queued = WorkManager.getInstance(context).getWorkInfosByTag("scan_worker_BW183CEXYZ86EFU7EDW5V1LA7").get().single()
        assertEquals(NetworkType.CONNECTED, queued.constraints.requiredNetworkType)
        connectivity.setActiveNetworkInfo(network)
        val workManager = WorkManagerImpl.getInstance(context)
        // The work's input is read from WorkManager's database on a background thread through
        // CompletableFuture, and get waits for it.
        val input = CompletableFuture.supplyAsync { workManager.workDatabase.workSpecDao().getWorkSpec(queued.id.toString())!!.input }.get()
        // Parameters are built by hand from the queued id, input and tags, with run attempt and
        // generation 0 and WorkManager's own executors and factory. The progress and foreground
        // updaters each return a new future that is never completed.
        val parameters = WorkerParameters(queued.id, input, queued.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            workManager.configuration.executor, Dispatchers.Default, workManager.workTaskExecutor,
            workManager.configuration.workerFactory, { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        // The factory builds the worker from its class name, falling back to reflective creation
        // when no custom factory handles it.
        val worker = workManager.configuration.workerFactory
            .createWorkerWithDefaultFallback(context, queued.let { SyncBorrowedItemWorker::class.java.name }, parameters) as SyncBorrowedItemWorker
        // doWork runs the sync directly in a blocking coroutine, and a success result together
        // with the active total of 1 shows the queued item reached the server.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertEquals(1, call(server, "GET", "products?status=active", token = token).get("total").asInt)
    }

    // ---------------------------------------------------------------- helpers

    /** A new account with a SEPA mandate on file: its token and user. */
    private fun register(email: String): Pair<String, JsonObject> {
        // Registers through the API and reads the token and user object from the answer, then uses
        // them to post the SEPA details with the token.
        val login = call(server, "POST", "register", """{"email":"$email","password":"secret12"}""")
        val token = login.get("token").asString
        val user = login.getAsJsonObject("user")
        call(server, "POST", "users/${user.get("id").asInt}/payments/sepa",
            """{"firstName":"Carla","lastName":"Test","iban":"CH9300762011623852957"}""", token)
        call(server, "POST", "notifications/set-read-status", "{}", token) // the welcome note was read
        return token to user
    }

    private fun borrow(token: String, code: String) {
        // The scan endpoint answers with a status field, and anything other than 200 stops the
        // test here instead of at a later count.
        assertEquals(200, call(server, "GET", "products/scannedItemV2/$userId/$code", token = token).get("status").asInt)
    }

    /** A new account with a SEPA mandate on file, signed in the way the app keeps a session. */
    private fun signIn(email: String): String = ScanSupport.signIn(server, email).also { userId = it.second }.first
}

/** Robolectric has no JPEG encoder behind YuvImage: converts the NV21 picture and compresses it as a bitmap. */
@Implements(YuvImage::class)
class ShadowJpegYuvImage {
    /**
     * The real YuvImage behind this shadow; its data, width and height are read to encode the
     * frame.
     */
    @RealObject
    private lateinit var image: YuvImage

    @Implementation
    fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
        // NV21 layout: a full-size luma plane of width*height bytes, followed by interleaved V and
        // U bytes with one pair for each 2x2 block of pixels.
        val yuv = image.yuvData
        val width = image.width
        val height = image.height
        val pixels = IntArray(rectangle.width() * rectangle.height())
        for (y in rectangle.top until rectangle.bottom) for (x in rectangle.left until rectangle.right) {
            // Masking with 0xff turns the signed byte into 0..255.
            val luma = yuv[y * width + x].toInt() and 0xff
            // For width 4 and height 2, pixel (3,1) gives 8 + 0*4 + 1*2 = 10. Each pair of rows
            // shares one chroma row of width bytes, and each pair of columns shares one V,U pair.
            val chroma = width * height + (y / 2) * width + (x / 2) * 2
            val v = (yuv[chroma].toInt() and 0xff) - 128
            val u = (yuv[chroma + 1].toInt() and 0xff) - 128
            // YUV-to-RGB conversion with U and V centred on 128; each channel is clamped, because
            // strong chroma pushes the sum past 0..255.
            val r = (luma + 1.402 * v).toInt().coerceIn(0, 255)
            val g = (luma - 0.344 * u - 0.714 * v).toInt().coerceIn(0, 255)
            val b = (luma + 1.772 * u).toInt().coerceIn(0, 255)
            // Output is indexed from the rectangle's corner, so only the requested region fills
            // the array.
            pixels[(y - rectangle.top) * rectangle.width() + x - rectangle.left] = Color.rgb(r, g, b)
        }
        val bitmap = Bitmap.createBitmap(pixels, rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888)
        // compress's result is returned as is, so a failed encode reports false to the caller.
        return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }
}

