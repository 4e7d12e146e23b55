/*
 * Hosts the history screen: it obtains HistoryViewModel, attaches HistoryAdapter to the
 * RecyclerView, and maps the view model's state onto the progress bar, list and empty-state views.
 * Network status from NetworkStatusLiveData is copied into liveValue.isInternet. Swipe-to-refresh
 * and EventBus CustomEvent with tag "update" both lead to refreshHistory. In onViewCreated the
 * view model must exist before the observers and the adapter, which both use it.
 */
package app.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network2.NetworkStatusLiveData
import app.util.AppUtils as RelevoUtils
import com.zalvanix.R
import com.zalvanix.utils.CustomEvent
import com.zalvanix.utils.lifecycle.ViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import ui.base.BaseFragment

class HistoryFragment : BaseFragment() {

    @Inject
    lateinit var networkObserver: NetworkStatusLiveData

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HistoryViewModel>

    lateinit var viewModel: HistoryViewModel

    /**
     * Created in onViewCreated and dropped in onDestroy; the observer uses `?.`, so a null adapter
     * simply skips updates.
     */
    private var adapter: HistoryAdapter? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_history, container, false)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = RelevoUtils.createCalendarViewModel(
            ViewModelProvider(this, viewModelFactory),
            HistoryViewModel::class.java,
            androidx.navigation.fragment.NavHostFragment.findNavController(this),
            this@HistoryFragment.view,
            firebaseAnalytics
        )

        // The progress bar shows only while page 1 loads, so loading page 2 keeps the list
        // visible; the empty message needs a non-null empty list, so a null list shows neither the
        // list nor the message.
        observeWithViewLifecycle(viewModel.liveData) {
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility =
                if (it.isLoading && it.pagination.page == 1) View.VISIBLE else View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvHistory)?.visibility =
                if (!it.relevoItemsList.isNullOrEmpty()) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tvNoDataFound)?.visibility =
                if (it.relevoItemsList != null && it.relevoItemsList.isEmpty()) View.VISIBLE else View.GONE
            // Rows are bound in a later layout pass, after this lambda has also set totalCount, so
            // paging checks see the new total.
            adapter?.submitList(it.itemsOrEmpty)
            adapter?.totalCount = it.pagination.total
        }

        observeWithViewLifecycle(networkObserver) {
            // copy changes only isInternet and keeps the rest of the state.
            viewModel.liveValue = viewModel.liveValue.copy(isInternet = it)
        }

        requireView().findViewById<RecyclerView>(R.id.rvHistory)?.layoutManager =
            LinearLayoutManager(requireContext())
        // The adapter shares the fragment's view model so it can drive paging itself.
        adapter = HistoryAdapter(viewModel)
        requireView().findViewById<RecyclerView>(R.id.rvHistory)?.adapter = adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setOnRefreshListener { refreshHistory() }
    }

    /** Loads the history again (pull-to-refresh). */
    fun loadHistory() = viewModel.fetchHistoryProducts()

    private fun refreshHistory() {
        // The spinner is turned off immediately rather than after the fetch; the fetch uses the
        // current pagination.page, which is not reset here.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing =
            false
        viewModel.fetchHistoryProducts()
    }


    @Subscribe
    fun onCustomEvent(
        event: CustomEvent
    ) {
        // Only the "update" tag triggers a refresh; other tags are ignored.
        if (event.tag == "update") {
            refreshHistory()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus rejects registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
        // Registration lasts from onStart to onDestroy, so update events still arrive while the
        // fragment is stopped; refreshHistory's `view?.` tolerates a missing view.
        EventBus.getDefault().unregister(this)
    }

    override fun popToStart() {
        viewModel.clearSubscriptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
