/*
 * Base for screens in the navigation graph: it injects through Dagger on attach, installs a
 * back-press policy for each view, and keeps a cache of looked-up views. The back callback is
 * registered with viewLifecycleOwner, so it is removed when the view is destroyed and added again
 * for each new view. Back either hides the restaurant card, asks for a double press on top-level
 * screens, finishes from an auth screen with nothing behind it, or calls popToStart, which each
 * subclass supplies. The view cache is emptied from onDestroyView, so cached views never outlive
 * their view.
 */
package ui.base

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.l_2
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalvanix.R
import com.zalvanix.screens.home.HideRestaurantCard
import com.zalvanix.utils.Utility
import com.zalvanix.utils.lifecycle.HasViewLifecycleOwner
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import org.greenrobot.eventbus.EventBus as EventDispatcher
import javax.inject.Inject
import session.SessionHelper

abstract class BaseFragment : Fragment(), HasAndroidInjector, HasViewLifecycleOwner {
    @JvmField val logger = l_2.e(javaClass)
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Counts presses on top-level screens; each press schedules a reset to 0 two seconds later.
     */
    private var backPressCount = 0
    abstract fun popToStart()
    private val homeScreenIds = setOf(
            R.id.homeFragment, R.id.inventoryFragment, R.id.braroViaScoreFragment, R.id.moreFragment, R.id.dashboardFragment, R.id.outsideTermsFragment
    )
    private val authScreenIds = setOf(
            R.id.loginFragment, R.id.signUpFragment, R.id.signUpTermsFragment, R.id.signUpPaymentFragment
    )
    /**
     * Reads the platform's status_bar_height dimension first; if getIdentifier returns 0, it falls
     * back to the top of the window's visible frame, which needs an attached activity.
     */
    val statusBarHeight: Int
        get() {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                val rect = Rect()
                requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
                rect.top
            }
        }

    final override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While SessionHelper.hideRestaurantCard is set, back only posts
                // HideRestaurantCard on the default EventBus and does not navigate.
                if (SessionHelper.hideRestaurantCard) EventDispatcher.getDefault().post(HideRestaurantCard())
                else if (findNavController().currentDestination?.id in homeScreenIds) {
                    // Example: the first press makes the count 1 and shows the toast; a second
                    // press within 2000 ms makes it 2 and finishes every activity in the task.
                    backPressCount++
                    Utility.Run.after(2000L) { backPressCount = 0 }
                    // The isFinishing check keeps a toast from showing while the activity is
                    // already closing.
                    if (backPressCount >= 2) requireActivity().finishAffinity()
                    else if (!requireActivity().isFinishing) Toast.makeText(requireContext(), getString(R.string.press_back_again), Toast.LENGTH_SHORT).show()
                } else if (findNavController().currentDestination?.id in authScreenIds) {
                    // Skip the current entry and look for the nearest earlier entry that isn't a graph
                    val backStack = findNavController().currentBackStack.value.reversed().iterator()
                    // The back stack is reversed, so the top entry comes first and is skipped here.
                    if (backStack.hasNext()) backStack.next()
                    // Example: the stack [graph, home, login], reversed and with login skipped,
                    // yields home, so popToStart runs; with [graph, login] only the graph remains,
                    // the result is null and the app finishes.
                    val previousEntry = backStack.asSequence().firstOrNull { entry -> entry.destination !is NavGraph }
                    if (previousEntry?.destination == null) requireActivity().finishAffinity()
                    else popToStart()
                } else popToStart()
            }
        })
    }

    final override fun androidInjector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    /**
     * Keys are view ids as decimal strings. findCachedViewById stores a view only when it is
     * found, so a missing id is looked up again on every call.
     */
    private var entries = mutableMapOf<String, Any>()

    /** The view [id] of this fragment's view, looked up once per view and kept in the entries. */
    open fun findCachedViewById(id: Int): View? =
        entries[id.toString()] as View? ?: view?.findViewById<View>(id)?.also { entries[id.toString()] = it }

    /** The view [id] of this fragment's view. */
    fun <T : View> getViewById(id: Int): T = requireView().findViewById(id)

    /** The analytics instance handed to the view-model factory. */
    fun viewModelHost(): FirebaseAnalytics = firebaseAnalytics
    val viewModelHost: FirebaseAnalytics get() = firebaseAnalytics
    val analyticsInstance: FirebaseAnalytics get() = firebaseAnalytics
    fun viewModelExtras(): FirebaseAnalytics = firebaseAnalytics
    val viewModelExtras: FirebaseAnalytics get() = firebaseAnalytics
    @JvmName("firebaseAnalyticsInstance") fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics
    /**
     * The JVM name avoids a clash with the getter generated for statusBarHeight.
     */
    @JvmName("statusBarHeightValue") fun getStatusBarHeight(): Int = statusBarHeight

    /**
     * Open so subclasses can clear their own state too; onDestroyView calls it after
     * super.onDestroyView.
     */
    open fun clearEntries() {
        entries.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearEntries()
    }
}
