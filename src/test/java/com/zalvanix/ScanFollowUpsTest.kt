/*
 * Tests what follows a scan, each with a fresh stub backend and an account signed in through
 * ScanSupport. The cases are a scan link opened from outside the app, the store-page path after a
 * top rating on a first borrow, an offline item whose queued sync worker is run by hand once the
 * network is back, and the level-up badge and dialog after a return. Camera frames are fed through
 * ScanSupport.show with the two shadows in @Config, and screens are checked through the main
 * navigation controller.
 */
package com.zalvanix

import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import backend.StubServer
import com.zalvanix.AppTestSupport.awaitUntil
import com.zalvanix.AppTestSupport.call
import com.zalvanix.AppTestSupport.nav
import com.zalvanix.ScanSupport.current
import com.zalvanix.ScanSupport.finishBorrowing
import com.zalvanix.ScanSupport.openScanner
import com.zalvanix.ScanSupport.show
import com.zalvanix.ScanSupport.signIn
import com.zalvanix.ScanSupport.text
import com.zalvanix.ScanSupport.top
import com.zalvanix.screens.levelUpDialog.LevelUpDialog
import com.zalvanix.workers.SyncBorrowedItemWorker
import kotlinx.coroutines.Dispatchers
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
import java.util.concurrent.CompletableFuture

/** What follows a scan: the store review after a top rating, syncing an offline item's link, the level-up after a return. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowJpegYuvImage::class, ShadowTurningBitmap::class])
class ScanFollowUpsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aScanLinkOpenedFromOutsideReachesTheScanner() {
        signIn(server, "kim@example.ch")
        // The permission is granted before the activity starts, because the scanner handles the
        // link right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/s?uid=BW183CEXYZ86EFU7EDW5V1LA7"))
        // setup() creates, starts and resumes the activity, with the link as its launch intent.
        val activity = org.robolectric.Robolectric.buildActivity(com.zalvanix.screens.splash.MainActivity::class.java, link).setup().get()
        // The scanner handles the link at once (before it hears of the network, so the item is counted and queued).
        awaitUntil { nav(activity).currentDestination?.id == R.id.scanFragment && text(activity, R.id.tvScanCounts) == "1" }
    }

    @Test
    fun aTopRatingAfterTheFirstBorrowOpensTheStoreReview() {
        signIn(server, "jana@example.ch")
        val activity = openScanner()
        show("CP23JDZ639JK9B5NAKNK7HDLY8")
        // Showing the code counts one item to borrow.
        awaitUntil { text(activity, R.id.tvScanCounts) == "1" }
        current(activity).findViewById<View>(R.id.tvConfirmBorrowing).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.scanConfirmationFragment }
        // finishBorrowing waits for the first-borrow feedback event before it taps Finish, so the
        // rating dialog can follow.
        finishBorrowing(activity)
        awaitUntil { nav(activity).currentDestination?.id == R.id.emojiFeedbackDialog }
        // emoji5 is the highest rating, the one checked to lead to the thanks dialog.
        top(activity).findViewById<View>(R.id.emoji5).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.thanksForFeedbackDialog }

        top(activity).findViewById<View>(R.id.continueButton).performClick()
        // Continue must both open the app's store page and put the prepared message on the
        // clipboard; both are checked below.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=com.zalvanix", started.dataString)
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(activity.getString(R.string.review_message), clip.getItemAt(0).text.toString())
    }

    @Test
    fun anOfflineItemLinkIsSyncedWhenTheNetworkReturns() {
        val (token, _) = signIn(server, "kurt@example.ch")
        val context = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val network = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // The current network info is kept so the same object can be restored later; null makes
        // the app see no connection.
        connectivity.setActiveNetworkInfo(null)
        val activity = openScanner()
        show("https://app.example/o?uid=OFF0000001&mc=1") // listed in the bundled offline codes
        // Offline scans are counted apart from online ones.
        awaitUntil { text(activity, R.id.tvOfflineCounts) == "1" }

        connectivity.setActiveNetworkInfo(network)
        // single() fails unless exactly one work item carries the uid's tag.
        val queued = WorkManager.getInstance(context).getWorkInfosByTag("scan_worker_OFF0000001").get().single()
        val workManager = WorkManagerImpl.getInstance(context)
        // The lookup runs on a pool thread through supplyAsync and is joined with get(); !! fails
        // if the spec is gone.
        val input = CompletableFuture.supplyAsync { workManager.workDatabase.workSpecDao().getWorkSpec(queued.id.toString())!!.input }.get()
        // Builds worker parameters by hand from the queued id, input and tags, with run attempt 0.
        // The progress and foreground updaters return futures that are never completed.
        val parameters = WorkerParameters(queued.id, input, queued.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            workManager.configuration.executor, Dispatchers.Default, workManager.workTaskExecutor,
            workManager.configuration.workerFactory, { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        // Created through the configured worker factory, which falls back to reflection on the
        // class name.
        val worker = workManager.configuration.workerFactory
            .createWorkerWithDefaultFallback(context, SyncBorrowedItemWorker::class.java.name, parameters) as SyncBorrowedItemWorker
        // runBlocking drives the suspending doWork; success plus one active product on the server
        // shows that the link was synced.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        val active = call(server, "GET", "products?status=active", token = token)
        assertEquals(1, active.get("total").asInt)
    }

    @Test
    fun aReturnPastTheStoredMaximumShowsTheBadgeAndTheLevelUpOnTheScoreTab() {
        val (token, id) = signIn(server, "lena@example.ch")
        repeat(4) { // 40 points: level 1 (up to 49)
            call(server, "GET", "products/scannedItemV2/$id/BW183CEXYZ86EFU7EDW5V1LA7", token = token)
            call(server, "GET", "products/scannedItemV2/$id/BN10YXSCWQZNAY1F7U9PS9RC4", token = token)
        }
        // Leaves items on loan, and the return screen below must list two of them.
        call(server, "GET", "products/scannedItemV2/$id/BW183CEXYZ86EFU7EDW5V1LA7", token = token)
        call(server, "GET", "products/scannedItemV2/$id/CP16K7ZKJBAGJ4PQBTQV9SOM4", token = token)
        (RuntimeEnvironment.getApplication() as App).userRepository.save("MAX_HNS", 49) // level 1's maximum, as last seen
        val activity = openScanner()
        // This code leads to the return screen, not to a borrow.
        show("BN10YXSCWQZNAY1F7U9PS9RC4")
        awaitUntil { nav(activity).currentDestination?.id == R.id.returnFragment }
        awaitUntil { current(activity).findViewById<RecyclerView>(R.id.rvReturn).adapter?.itemCount == 2 }
        // Selects every listed item and returns them all in one step.
        current(activity).findViewById<View>(R.id.tvSelectAll).performClick()
        current(activity).findViewById<View>(R.id.tvReturn).performClick()
        awaitUntil { nav(activity).currentDestination?.id == R.id.returnConfirmationFragment }

        // Going back from the return confirmation lands on the dashboard, where the badge is
        // checked.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitUntil { nav(activity).currentDestination?.id == R.id.dashboardFragment }
        awaitUntil { activity.findViewById<View>(R.id.levelUpBadge).visibility == View.VISIBLE }
        // llActivities opens the score tab, which is expected to show the level-up dialog.
        activity.findViewById<View>(R.id.llActivities).performClick()
        var dialog: LevelUpDialog? = null
        // The dialog may sit in a child fragment manager, so all() searches every level; the wait
        // also covers its view being created.
        awaitUntil { dialog = all(activity.supportFragmentManager.fragments).filterIsInstance<LevelUpDialog>().firstOrNull(); dialog?.view != null }
        assertEquals("You are now a Sprout", dialog!!.requireView().findViewById<TextView>(R.id.tvLevelUpTitle).text.toString())
    }

    /**
     * Depth-first, each fragment before its children.
     */
    private fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
