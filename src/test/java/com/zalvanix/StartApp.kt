package com.zalvanix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): the host's part only. Starts the stand-in backend on loopback, points
 * the app at it, launches MainActivity as Android would and prints the texts of the first screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = AppTestSupport.startBackend()
        try {
            val activity = AppTestSupport.launch()
            ShadowLooper.idleMainLooper()
            println("Backend stand-in at ${server.baseUrl()}; first screen shows:")
            printTexts(activity.window.decorView)
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
