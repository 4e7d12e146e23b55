/*
 * Base for dialog fragments that get their dependencies through Dagger's Android support injection
 * and size their window when they start. onAttach injects before the superclass runs, so
 * childFragmentInjector is set by the time child fragments ask androidInjector for it. onStart
 * stretches the dialog window to 90% of the display width with wrapped height and a transparent
 * background, leaving the visible frame to the dialog's own layout. A private string-keyed map is
 * emptied from onDestroyView through the overridable clearEntries.
 */
package ui.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.activity.l_2
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalvanix.utils.lifecycle.HasViewLifecycleOwner
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class AnalyticsDialogFragment : DialogFragment(), HasAndroidInjector, HasViewLifecycleOwner {
    @JvmField val logger = l_2.e(javaClass)
    /**
     * Set by AndroidSupportInjection.inject in onAttach; reading it before then throws, because it
     * is lateinit.
     */
    @Inject lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    lateinit var firebaseAnalytics: FirebaseAnalytics

    final override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        (requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getMetrics(metrics)
        // Example: a 1080-pixel-wide display gives (0.9 * 1080).toInt() = 972 pixels; any fraction
        // is truncated, not rounded.
        val width = (0.9 * metrics.widthPixels).toInt()
        // The window is null when no dialog exists, and then both calls do nothing.
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    final override fun androidInjector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    private val entries = mutableMapOf<String, Any>()

    /** The analytics instance handed to the view-model factory. */
    fun viewModelHost(): FirebaseAnalytics = firebaseAnalytics
    fun viewModelExtras(): FirebaseAnalytics = firebaseAnalytics
    /**
     * The JVM name avoids a clash with the getter generated for the firebaseAnalytics property.
     */
    @JvmName("firebaseAnalyticsInstance") fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics

    /**
     * An override that does not call super leaves the map filled.
     */
    open fun clearEntries() {
        entries.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearEntries()
    }
}
