package app.support

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports screen views to analytics. An instance also stands for the analytics module of the
 * injection graph.
 */
class ScreenTracker {
    companion object {
        /** Logs a screen_view event naming the navigation destination [destinationId]. */
        @JvmStatic
        fun trackScreen(analytics: FirebaseAnalytics, destinationId: Int) {
            val params = Bundle().apply {
                putString("screen_name", app.util.AppUtils.screenNameFor(destinationId))
            }
            analytics.logEvent("screen_view", params)
        }
    }
}
