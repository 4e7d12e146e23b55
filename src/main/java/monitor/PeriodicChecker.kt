package monitor

import android.app.ActivityManager
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.anrreport.ANRDetector
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Checks the process for an ANR each time [checkTask] runs on [scheduler]. */
object PeriodicChecker {
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val checkTask = Runnable {
        ANRDetector.checkProcessError(FacebookSdk.getApplicationContext().getSystemService(ActivityManager::class.java))
    }
}
