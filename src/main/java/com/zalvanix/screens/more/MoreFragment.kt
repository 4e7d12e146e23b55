/*
 * Shows the "more" screen: a greeting, a notification badge, About Us and news carousels, a
 * collapsible How It Works list, and links to profile, contact, FAQ and terms. onViewCreated
 * obtains a MoreViewModel and observes several of its streams, each updating views by id. It then
 * starts the first load and wires the adapters and click actions. Views are only written from
 * these observers, so screen state lives in the view model. A local broadcast receiver is
 * registered at the end of onViewCreated and unregistered in onDestroyView, so both must stay
 * paired.
 */
package com.zalvanix.screens.more

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Insets
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.base.BaseFragment
import ui.base.FragmentBackStackEntryProvider
import ui.base.FragmentViewModelStoreProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalvanix.R
import com.zalvanix.screens.profile.ProfileFragmentDirections
import com.zalvanix.session.isAuthenticated
import com.zalvanix.session.readSessionValue
import com.zalvanix.utils.HowItWorks
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import com.zalvanix.utils.setSafeOnClickListener
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel
import app.util.AppUtils.Companion.launchInViewModelWithContext
import java.util.Locale
import javax.inject.Inject
import app.network2.NetworkStatusLiveData
import session.SessionHelper

class MoreFragment : BaseFragment() {

    @Inject
    lateinit var sessionHelper: SessionHelper

    companion object {
        /**
         * Badge threshold: the notification badge is shown only while the registry count is above
         * this, so a count of 0 hides it.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onViewCreated; notificationReceiver and popToStart read it, so they must not run
     * before then.
     */
    lateinit var viewModel: MoreViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MoreViewModel>

    @Inject
    lateinit var networkObserver: NetworkStatusLiveData

    /**
     * Both adapters are tied to the current view: they are created in onViewCreated and set back
     * to null in onDestroyView.
     */
    private var relevoNewsAdapter: RelevoNewsAdapter? = null
    private var aboutUsAdapter: AboutUsAdapter? = null

    /**
     * Reloads notifications in the view model's moreDispatcher whenever a "NOTIFICATION_RECEIVED"
     * local broadcast arrives.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.launchInViewModelWithContext(
                viewModel.moreDispatcher,
                NotificationsLoader(viewModel, null)
            )
        }
    }

    override fun onDestroyView() {
        aboutUsAdapter = null
        relevoNewsAdapter = null
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(notificationReceiver)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so the session flag starts out false each time the screen comes
        // back to the foreground.
        sessionHelper.isSessionChecked = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val factory = viewModelFactory
        val navController = findNavController()
        val rootView = this@MoreFragment.view
        // Scoped to the more navigation graph, or to the activity when the graph is not on the back stack
        viewModel =
            try {
                // The back stack entry is wrapped in lazy, so it is looked up only when the
                // owner's store is first read inside ViewModelProvider; the catch below handles an
                // IllegalArgumentException raised by that path.
                val backStackEntry =
                    lazy(FragmentBackStackEntryProvider(this, R.id.more_navigation))
                val owner =
                    ViewModelStoreOwner(FragmentViewModelStoreProvider(backStackEntry)::invoke)
                ViewModelProvider(owner, factory).createCalendarViewModel(
                    MoreViewModel::class.java,
                    navController,
                    rootView,
                    firebaseAnalytics
                )
            } catch (e: IllegalArgumentException) {
                ViewModelProvider(requireActivity(), factory).createCalendarViewModel(
                    MoreViewModel::class.java,
                    navController,
                    rootView,
                    firebaseAnalytics
                )
            }

        observeWithViewLifecycle(viewModel.screenData) {
            requireView().findViewById<View>(R.id.ivRight)?.isEnabled = !it.isLoading
            requireView().findViewById<View>(R.id.progressBar)?.isVisible = it.isLoading

            // An empty name leaves the previous greeting text in place. Otherwise only the first
            // letter is uppercased, so "anna" becomes "Hello Anna"-style text through
            // R.string.hello_user.
            it.userFirstName.let { name ->
                if (name.isNotEmpty()) {
                    val capitalizedName =
                        name.substring(0, 1)
                            .uppercase(Locale.getDefault()) + name.substring(1)
                    requireView().findViewById<TextView>(R.id.tvName)?.text =
                        getString(R.string.hello_user, capitalizedName)
                }
            }
            // Traced: 5 gives " 5 ", 42 gives "42", 150 gives "99+". Whether the badge is visible
            // at all is decided separately, by the registry observer further down.
            it.notificationCount.let {
                // Single digits are padded with spaces, counts above 99 are capped
                requireView().findViewById<TextView>(R.id.tvNotificationCount)?.text =
                    if (it < 10) " ${it} "
                    else if (it < 100) it.toString() else if (it > 99) "99+" else " 0 "
            }

            val isAboutUsListVisible = it.aboutUsList.isNotEmpty()

            requireView().findViewById<RecyclerView>(R.id.rvAboutUs)?.isVisible =
                isAboutUsListVisible
            requireView().findViewById<TextView>(R.id.tvAboutUs)?.isVisible =
                isAboutUsListVisible
            requireView().findViewById<View>(R.id.viewAboutUs)?.isVisible =
                isAboutUsListVisible
            // The adapters are called through ?., so an emission that arrives while they are null
            // is not submitted to any list.
            aboutUsAdapter?.submitList(it.aboutUsList)

            val isRelevoNewsVisible = it.relevoNewsList.isNotEmpty()

            requireView().findViewById<RecyclerView>(R.id.rvRelevoNews)?.isVisible =
                isRelevoNewsVisible
            requireView().findViewById<TextView>(R.id.tvRelevoNews)?.isVisible =
                isRelevoNewsVisible
            requireView().findViewById<View>(R.id.viewRelevoNews)?.isVisible =
                isRelevoNewsVisible
            relevoNewsAdapter?.submitList(it.relevoNewsList)

            // The notification button, the contact row and its divider are shown only for an
            // authenticated user, and this is re-checked on every screenData emission.
            val isAuthenticated = viewModel.userRepository.isAuthenticated

            requireView().findViewById<ImageView>(R.id.ivRight)?.isVisible =
                isAuthenticated
            requireView().findViewById<LinearLayout>(R.id.llContactUs)?.isVisible =
                isAuthenticated
            requireView().findViewById<View>(R.id.viewContactUs)?.isVisible =
                isAuthenticated


            // The dropdown icon turns 180 degrees while the list is expanded; the click on
            // ivCupDropdown toggles this through updateIsShowHiw.
            val isExpanded = it.showHowItWorks
            requireView().findViewById<ImageView>(R.id.ivCupDropdown)
                ?.rotation = if (isExpanded) 180f else 0f
            requireView().findViewById<RecyclerView>(R.id.rvHowItWorks)?.isVisible =
                isExpanded
        }


        // FAQ and Terms rows are disabled while the network status is false.
        observeWithViewLifecycle(networkObserver) { isNetworkEnabled ->
            requireView().findViewById<LinearLayout>(R.id.llFAQ)?.isEnabled =
                isNetworkEnabled
            requireView().findViewById<LinearLayout>(R.id.llTermsConditions)?.isEnabled =
                isNetworkEnabled
        }

        observeWithViewLifecycle(viewModel.notificationsCountRegistry.notificationsCount) { notificationsCount ->
            requireView().findViewById<TextView>(R.id.tvNotificationCount)?.isVisible =
                notificationsCount > DEFAULT_VALUE
        }

        // Every emission of loadingState stops the pull-to-refresh spinner, whatever its value.
        observeWithViewLifecycle(viewModel.loadingState) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                .isRefreshing = false
        }

        observeWithViewLifecycle(viewModel.openMyQrCodeDialogRegistry.profileAction) {
            // Nothing happens when the stored user id is empty. Otherwise it navigates to the
            // profile screen first, then issues the action that carries the id.
            viewModel.userRepository.readSessionValue("relevoUserIdKey").takeIf { x -> x.isNotEmpty() }
                ?.let { it ->
                    viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showProfileScreen))
                    viewModel.navigator.navigate(ProfileFragmentDirections.allowToShowProfileScreen(it))
                }
        }

        observeWithViewLifecycle(viewModel.openMyQrCodeDialogRegistry.notificationsAction) {
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showNotificationsScreen))
        }

        // Starts the first screen load. Later reloads come from swipe refresh and from the
        // notification broadcast.
        viewModel.launchLoading(
            viewModel.moreDispatcher,
            MoreScreenInfoCollector(viewModel, null)
        )
        // Fixed content of the How It Works list: seven image, title and subtitle entries, shown
        // in this order.
        val howItWorksList =  listOf(
            HowItWorks(
                R.mipmap.hiw_order,
                R.string.order,
                R.string.order_subtitle,
            ),
            HowItWorks(
                R.mipmap.hiw_scan,
                R.string.scan,
                R.string.scan_subtitle,
            ),
            HowItWorks(
                R.mipmap.hiw_enjoy,
                R.string.enjoy,
                R.string.enjoy_subtitle,
            ),
            HowItWorks(
                R.mipmap.hiw_holidays_or_too_late,
                R.string.holiday,
                R.string.holiday_subtitle,
            ),
            HowItWorks(
                R.mipmap.hiw_return,
                R.string.retur,
                R.string.return_subtitle,
            ),
            HowItWorks(
                R.mipmap.hiw_missed_your_return,
                R.string.missed_your_return,
                R.string.missed_ur_return_subtitle,

                ),
            HowItWorks(
                R.mipmap.hiw_big_impact,
                R.string.big_impact,
                R.string.impact_subtitle,
            )
        )

        val adapter =
            HowItWorksAdapter(viewModel)
        requireView().findViewById<RecyclerView>(R.id.rvHowItWorks)?.adapter = adapter
        adapter.submitList(howItWorksList)

        val displayMetrics: DisplayMetrics

        var adjustedScreenWidth = 0

        // On API 30 and above, the width is the window bounds minus the left and right system bar
        // insets. For example, 1080 px with a 48 px left inset gives 1032. Older versions use
        // widthPixels without subtracting insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val screenWidth = windowMetrics.bounds.width()
            adjustedScreenWidth = (screenWidth - insets.left) - insets.right
        } else {
            displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            adjustedScreenWidth = (displayMetrics.widthPixels)
        }
        // Both carousels get the same computed width.
        relevoNewsAdapter =
            RelevoNewsAdapter(
                viewModel,
                adjustedScreenWidth
            )
        requireView().findViewById<RecyclerView>(R.id.rvRelevoNews)?.adapter =
            relevoNewsAdapter
        aboutUsAdapter =
            AboutUsAdapter(
                viewModel,
                adjustedScreenWidth
            )
        requireView().findViewById<RecyclerView>(R.id.rvAboutUs)?.adapter =
            aboutUsAdapter

        // The left toolbar icon is hidden and disabled on this screen.
        requireView().findViewById<ImageView>(R.id.ivLeft)?.isVisible =
            false
        requireView().findViewById<ImageView>(R.id.ivLeft)?.isEnabled =
            false

        // The spacer view takes the height returned by getStatusBarHeight(), so content sits below
        // the status bar.
        val params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                height = getStatusBarHeight()
            }
        requireView().findViewById<View>(R.id.viewStatussBar)?.layoutParams =
            params
        requireView().findViewById<LinearLayout>(R.id.llProfile)
            ?.setSafeOnClickListener(OpenProfileAction(this))
        requireView().findViewById<LinearLayout>(R.id.llContactUs)
            ?.setSafeOnClickListener(
                OpenContactUsAction(this)
            )
        requireView().findViewById<ImageView>(R.id.ivRight)?.setSafeOnClickListener(
            OpenNotificationsAction(this)
        )
        // The dropdown and the swipe refresh use plain listeners, while the navigation rows use
        // setSafeOnClickListener.
        requireView().findViewById<ImageView>(R.id.ivCupDropdown)
            ?.setOnClickListener {
                viewModel.updateIsShowHiw()
            }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            ?.setOnRefreshListener {
                viewModel.refresh()
            }
        requireView().findViewById<LinearLayout>(R.id.llTermsConditions)
            ?.setSafeOnClickListener(OpenTermsAction(this))

        requireView().findViewById<LinearLayout>(R.id.llFAQ)
            ?.setSafeOnClickListener(
                OpenFaqAction(this))

        // Paired with unregisterReceiver in onDestroyView; registering here again after the view
        // is recreated relies on that pairing.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(notificationReceiver, IntentFilter("NOTIFICATION_RECEIVED"))


    }


    /**
     * Returning to the start of this tab clears the view model's subscriptions.
     */
    override fun popToStart() = viewModel.clearSubscriptions()


}
