/*
 * Hosts the main dashboard: four bottom-menu items drive a ViewPager2, with badges for unread
 * notifications and level-up. onViewCreated gets a DashboardViewModel scoped to the navigation
 * graph, or to the activity if that fails, subscribes to network, data, notification, level-up and
 * scanner-registry LiveData, and wires the clicks. It then runs at most one start action chosen
 * from the nav args and session flags, and clears those flags. Menu clicks only call
 * setSelectedTab, and the data observer then recolours the menu, calls navigate and moves the
 * pager. EventBus registration in onStart pairs with unregister in onDestroy, and the destination
 * listener added in onViewCreated is removed in onDestroyView.
 */
package com.zalvanix.screens.dashboard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.BaseFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.zalvanix.R
import com.zalvanix.screens.hns.BraroViaScoreFragment
import com.zalvanix.utils.PermissionsChecker
import com.zalvanix.utils.RefreshHnsApi
import com.zalvanix.utils.Utility
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import com.zalvanix.utils.setSafeOnClickListener
import extensions.setTextColorRes
import extensions.setTintRes
import kotlinx.android.synthetic.main.fragment_dashboard.*
import kotlinx.coroutines.launch
import messages.showMessage as postMessageRes
import naturescore.BraroViaScoreState
import app.support.ScreenTracker.Companion.trackScreen as navigate
import app.network2.NetworkStatusLiveData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.registry.LevelUpRegistry
import shared.LevelUpState
import app.registry.BrowserSwitchResultHolder as RequestOpenScannerRegistry
import session.SessionHelper
import com.zalvanix.session.getString
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel
import javax.inject.Inject

class DashboardFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onViewCreated; onClick, onResume and the permission and EventBus callbacks all
     * read it, so they rely on that having run first.
     */
    lateinit var viewModel: DashboardViewModel
    /**
     * Kept so onRefreshHnsEvent can reach the page fragments; released in onDestroy.
     */
    private var pagerAdapter: DashboardPagerAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DashboardViewModel>

    @Inject
    lateinit var networkObserver: NetworkStatusLiveData

    @Inject
    lateinit var requestOpenScannerRegistry: RequestOpenScannerRegistry

    @Inject
    lateinit var levelUpRegistry: LevelUpRegistry

    @Inject
    lateinit var sessionHelper: SessionHelper

    /**
     * A single instance, so the same object added in onViewCreated can be removed in
     * onDestroyView.
     */
    private val fragmentCallbacks = DashboardDestinationListener(this)

    // Re-read from the arguments on every access
    val args: DashboardFragmentArgs
        get() = navArgs<DashboardFragmentArgs>().value
    /**
     * Gates the version check, payment status and last-notification load to the first time the
     * network is reported as up. It is a field of the fragment rather than the view, so it stays
     * false when the view is recreated or the connection drops and returns.
     */
    private var initialLoadPending = true

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = findNavController()
        val fragmentView = this.view
        // Fall back to the activity scope when the navigation graph entry is not available
        viewModel = try {
            // Thanks to the lazy delegate, getBackStackEntry runs only when ViewModelProvider asks
            // the owner for its store, so the IllegalArgumentException for a missing graph entry
            // is thrown inside the try.
            val navGraphEntry by lazy { findNavController().getBackStackEntry(R.id.main_navigation) }
            ViewModelProvider(ViewModelStoreOwner { navGraphEntry.viewModelStore }, factory)
                .createCalendarViewModel(DashboardViewModel::class.java, navController, fragmentView, firebaseAnalytics)
        } catch (exception: IllegalArgumentException) {
            ViewModelProvider(requireActivity(), factory)
                .createCalendarViewModel(DashboardViewModel::class.java, navController, fragmentView, firebaseAnalytics)
        } as DashboardViewModel

        // Every update writes isInternet into the state, but the initial loads happen only on the
        // first true value.
        networkObserver.observeWithViewLifecycle { newIsInternet ->
            if (newIsInternet && initialLoadPending) {
                // A null versionName is passed as an empty string.
                viewModel.checkAppVersion(requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName.orEmpty()); viewModel.getUserPaymentStatus(true); viewModel.getLastNotification()
                initialLoadPending = false
            }
            viewModel.setState(viewModel.currentState().copy(isInternet = newIsInternet))
        }
        // All four labels and icons are first reset to dark grey, and then only the selected one
        // is highlighted. For example, selectedMenu 2 highlights Activities, calls navigate with 1
        // and moves the pager to page 2. A value outside 0..3 leaves every item grey but is still
        // passed to the pager.
        viewModel.data.observeWithViewLifecycle { newData ->
            arrayListOf(tvHome, tvInventory, tvActivities, tvSettings).forEach {
                it?.setTextColorRes(R.color.dark_grey)
            }

            arrayListOf(ivHome, ivInventory, ivActivities, ivSettings).forEach {
                it?.setTintRes(R.color.dark_grey)
            }

            when (newData.selectedMenu) {
                0 -> {
                    navigate(firebaseAnalytics, R.id.homeFragment)
                    tvHome?.setTextColorRes(R.color.backColor)
                    ivHome?.setTintRes(R.color.backColor)
                }

                1 -> {
                    navigate(firebaseAnalytics, 5)
                    tvInventory?.setTextColorRes(R.color.backColor)
                    ivInventory?.setTintRes(R.color.backColor)
                }

                2 -> {
                    navigate(firebaseAnalytics, 1)
                    tvActivities?.setTextColorRes(R.color.backColor)
                    ivActivities?.setTintRes(R.color.backColor)
                }

                3 -> {
                    navigate(firebaseAnalytics, R.id.moreFragment)
                    tvSettings?.setTextColorRes(R.color.backColor)
                    ivSettings?.setTintRes(R.color.backColor)
                }
            }
            // The pager index equals the menu index, so the adapter's page order must match the
            // menu order.
            vpPages?.currentItem = newData.selectedMenu
        }

        viewModel.notificationsComponent.unreadAlerts.observeWithViewLifecycle {
            // Counts below 10 are padded with spaces (7 becomes " 7 "), 10 to 99 are shown plain,
            // and 100 or more shows "99+".
            unreadNotificationsCount?.text = when {
                it < 10 -> {
                    " $it "
                }
                it < 100 -> {
                    it.toString()
                }
                it > 99 -> {
                    "99+"
                }
                else -> {
                    " 0 "
                }
            }

            // The badge is hidden for a count of zero or less.
            notificationsBadge?.visibility = if (it > 0) View.VISIBLE else View.GONE
        }

        levelUpRegistry.showDot.observeWithViewLifecycle {
            levelUpBadge?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Reloads the payment status with false once the level data reaches LOADED, whereas the
        // first online load passes true.
        viewModel.levelUpComponent.currentLevel.observeWithViewLifecycle {
            if (it == LevelUpState.LOADED) {
                viewModel.getUserPaymentStatus(false)
            }
        }

        // A true value opens the scanner with the deep-link argument, and a false value posts the
        // permissions-denied message.
        requestOpenScannerRegistry.shouldUseBrowser.observeWithViewLifecycle { shouldUseBrowser ->
            if (shouldUseBrowser) openScanner(args.deepLinkUriString) else postMessageRes(viewModel.messages, R.string.permissions_denied)
        }

        // Fetching the token is asynchronous, and only success is handled: without a failure
        // listener, an error leaves pushTokens unchanged.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            viewModel.pushTokens.update(it)
        }

        sessionHelper.userIdLiveData.postValue(viewModel.sessionStorage.getString("relevoUserIdKey"))

        viewModel.launch { viewModel.initLists() }

        llHome.setOnClickListener(this)
        llActivities.setOnClickListener(this)
        llInventory.setOnClickListener(this)
        llSettings.setOnClickListener(this)
        ivRelevo.setSafeOnClickListener(DashboardRefreshAction(this))
        pagerAdapter = DashboardPagerAdapter(requireActivity())
        vpPages?.adapter = pagerAdapter
        // With swiping disabled, the page changes only through the menu and the data observer.
        vpPages?.isUserInputEnabled = false
        vpPages?.offscreenPageLimit = 3

        Utility.changeStatusBarColor(requireActivity(), android.R.color.transparent)

        findNavController().addOnDestinationChangedListener(fragmentCallbacks)

        // Only the first matching branch runs. For example, if isFromNotification is set and a
        // deep link is also present, only the notifications screen opens.
        when {
            args.openQrCodeDialog -> {
                viewModel.setSelectedTab(3)
                viewModel.openQrCodeDialog()
            }

            args.isFromNotification || sessionHelper.isMessageRequestCall -> {
                viewModel.showNotificationsScreen()
            }

            args.openScanner -> {
                openScanner(null)
            }

            args.isRequestOpenPaymentScreen -> {
                viewModel.setSelectedTab(3)
                viewModel.launch { viewModel.openPaymentScreen() }
            }

            !args.deepLinkUriString.isNullOrEmpty() -> openScanner(args.deepLinkUriString)

            sessionHelper.isAlertCall -> {
                viewModel.getLastNotification()
            }

            sessionHelper.isNeedBraroViaScore -> viewModel.showHnsTab()

            args.showHNSTab || sessionHelper.shouldShowSupportfull -> {
                viewModel.showHnsTab()
            }
        }
        // These flags are reset after every view creation, whichever branch ran, so each one acts
        // only once.
        sessionHelper.isAlertCall = false
        sessionHelper.isMessageRequestCall = false
        sessionHelper.isNeedBraroViaScore = false
    }

    /**
     * If the camera is already allowed, the scanner opens and the arguments are cleared so the
     * same launch arguments are not acted on again. Otherwise a permission request is made, and
     * onRequestPermissionsResult then opens the scanner with args.deepLinkUriString rather than
     * the scanId given here.
     */
    fun openScanner(scanId: String?) {
        val permissionsChecker = PermissionsChecker(
                requireContext(),
                listOf(Manifest.permission.CAMERA)
            )
        if (permissionsChecker.allPermissionsGranted()) {
            viewModel.openScanner(scanId)
            arguments?.clear()
        } else {
            permissionsChecker.ask()
        }

    }

    override fun popToStart() {
        viewModel.retry()
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs both badges from the current LiveData values, and a null value counts as
        // hidden.
        levelUpBadge?.visibility = if (levelUpRegistry.showDot.value == true) View.VISIBLE else View.GONE
        notificationsBadge?.visibility =
            if ((viewModel.notificationsComponent.unreadAlerts.value ?: 0) > 0) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, but unregister happens only in onDestroy, and EventBus
        // throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The branch is chosen by which single permission kind was requested. An empty permissions
        // array, as from a cancelled request, matches the camera branch: indexOf gives -1,
        // getOrNull returns null, and the denied message is shown.
        when {
            permissions.all { it == Manifest.permission.CAMERA } -> {
                if (grantResults.getOrNull(permissions.indexOf(Manifest.permission.CAMERA)) == PackageManager.PERMISSION_GRANTED) {
                    viewModel.openScanner(args.deepLinkUriString)
                } else {
                    viewModel.showErrorRes(R.string.permissions_denied)
                }
            }

            permissions.all { it == Manifest.permission.CALL_PHONE } -> {
                if (grantResults.getOrNull(permissions.indexOf(Manifest.permission.CALL_PHONE)) == PackageManager.PERMISSION_GRANTED) {
                    viewModel.showErrorRes(R.string.permissions_granted)
                } else {
                    viewModel.showErrorRes(R.string.permissions_denied)
                }
            }

            permissions.all { it == Manifest.permission.ACCESS_FINE_LOCATION || it == Manifest.permission.ACCESS_COARSE_LOCATION } -> {
                // The fine location result wins; the coarse one is used only when fine was not requested
                val locationResult = grantResults.getOrNull(permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION))
                    ?: grantResults.getOrNull(permissions.indexOf(Manifest.permission.ACCESS_COARSE_LOCATION))
                // If both fine and coarse were requested and only coarse was allowed, this posts
                // false.
                val granted = locationResult == PackageManager.PERMISSION_GRANTED
                viewModel.locationComponent.locationPermissionResult.postValue(granted)
            }
        }
    }

    override fun onDestroyView() {
        // Removes the listener before super so the nav controller is still reachable.
        findNavController().removeOnDestinationChangedListener(fragmentCallbacks)
        super.onDestroyView()
    }

    override fun onDestroy() {
        vpPages?.adapter = null
        pagerAdapter = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Acts only when the adapter exists and its page at index 2 is a BraroViaScoreFragment. It
     * switches that page to the details screen, then reloads the score with loadCompanyStatus as
     * the loading flag.
     */
    @Subscribe
    fun onRefreshHnsEvent(event: RefreshHnsApi) {
        val hnsFragment = pagerAdapter?.fragments?.get(2)
        if (hnsFragment is BraroViaScoreFragment) {
            hnsFragment.viewModel.selectTab(BraroViaScoreState.DETAILS_SCREEN)
            val hnsViewModel = hnsFragment.viewModel
            hnsViewModel.launchLoading(hnsViewModel.loadCompanyStatus) { hnsViewModel.getBraroViaScore() }
        }
    }

    /**
     * Maps each menu row to its tab index and ignores any other view.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llHome -> viewModel.setSelectedTab(0)
            R.id.llInventory -> viewModel.setSelectedTab(1)
            R.id.llActivities -> viewModel.setSelectedTab(2)
            R.id.llSettings -> viewModel.setSelectedTab(3)
        }
    }
}
