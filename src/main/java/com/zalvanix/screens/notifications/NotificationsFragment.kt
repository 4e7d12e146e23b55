/*
 * Lists the user's notifications in a paged RecyclerView and reloads the list on pull-to-refresh
 * and on "NOTIFICATION_RECEIVED" local broadcasts. All UI is driven by one screen data object in
 * NotificationsViewModel. The list observer toggles the progress, empty, list and offline views,
 * while a network observer writes connectivity into that same data. Each reload clears the list
 * and resets pagination before asking the view model for the first page. When the view model
 * reports that all notifications are read, every system notification of the app is cancelled.
 */
package com.zalvanix.screens.notifications

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseFragment
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.setSafeOnClickListener
import app.util.AppUtils.Companion.createViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notifications.*
import app.network2.NetworkStatusLiveData
import app.gardevo.PaginationModel

class NotificationsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NotificationsViewModel>

    lateinit var viewModel: NotificationsViewModel

    @Inject
    lateinit var networkObserver: NetworkStatusLiveData

    /**
     * The adapter is nullable so onDestroy can drop it; the list observer uses a safe call and
     * skips submitting while the adapter is null.
     */
    private var adapter: NotificationsAdapter? = null

    // Reloads the list whenever a "NOTIFICATION_RECEIVED" local broadcast arrives
    private val screenReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            refreshNotifications()
        }
    }

    /**
     * This pairs with the receiver registration in onViewCreated, and the adapter reference is
     * cleared first.
     */
    override fun onDestroy() {
        adapter = null
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(screenReceiver);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvTitle?.text = getString(R.string.notifications)

        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            NotificationsViewModel::class.java,
            findNavController(),
            this.view,
            firebaseAnalytics
        )

        observeWithViewLifecycle(viewModel.liveData) { data ->
            progressBar?.isVisible = data.isLoading
            // With no internet, only the offline view shows. With internet, an empty list shows
            // the "no data" view, and a null list, as right after a reload, hides both the list
            // and the empty view.
            tvNoDataFound?.isVisible = data.notifications?.isEmpty() == true && data.isInternet
            rvNotifications?.isVisible = data.notifications?.isNotEmpty() == true && data.isInternet
            noInternetConnectionView?.isVisible = !data.isInternet
            adapter?.submitList(data.notifications)
        }
        // Each connectivity change is copied into the screen data, which triggers the list
        // observer above to switch between the offline and list views.
        observeWithViewLifecycle(networkObserver) { isInternet ->
            viewModel.setScreenData(viewModel.getScreenData().copy(isInternet = isInternet))
        }
        // Runs on each allReadEvent; if the notification service cannot be reached, the error is
        // logged and not rethrown.
        observeWithViewLifecycle(viewModel.allReadEvent) {
            try {
                (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            } catch (e: Exception) {
                logger.error("Error occurred during clearing system notifications...")
            }
        }

        val param = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This view is a spacer as tall as the status bar, with its width wrapping its content.
        param.height = statusBarHeight
        viewStatusBar?.layoutParams = param

        refreshNotifications()

        swipeRefresh?.setOnRefreshListener {
            refreshNotifications()
        }

        ivBack?.setSafeOnClickListener { findNavController().popBackStack() }

        adapter = NotificationsAdapter(viewModel)
        val mLayoutManager = LinearLayoutManager(requireContext())

        rvNotifications?.layoutManager = mLayoutManager
        rvNotifications?.adapter = adapter
        // Loading further pages on scroll is handed to PaginationScrollListener, which gets the
        // layout manager and this fragment.
        rvNotifications?.addOnScrollListener(PaginationScrollListener(mLayoutManager, this))

        // Unregistering first prevents a second registration when the view is recreated while the
        // fragment instance, and so the same receiver, survives.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(screenReceiver)
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(screenReceiver,
                IntentFilter("NOTIFICATION_RECEIVED"))
    }

    private fun refreshNotifications() {
        // A reload starts again from the first page instead of appending the same page twice.
        viewModel.setScreenData(viewModel.getScreenData().copy(notifications = null, pagination = PaginationModel()))
        viewModel.getNotificationsList()
        // The swipe spinner stops as soon as the request starts; after that, loading is shown by
        // progressBar through isLoading.
        swipeRefresh?.isRefreshing = false
    }

    override fun popToStart() {
        viewModel.clearSubscriptions()
    }
}
