/*
 * Shows a four-column grid of level data with a loading spinner, pull-to-refresh and an offline
 * placeholder. onViewCreated first gets a shared view model, then observes its screen state to
 * drive every widget, writes network status back into that state, and starts the first fetch. The
 * adapter is created after the observer is registered and is cleared in onDestroyView, so its
 * lifetime matches the view's rather than the fragment's.
 */
package com.zalvanix.screens.braleTec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.braletec.LevelDetailsFetcher
import app.braletec.LevelsAdapter
import app.braletec.BraleTecViewModel
import ui.base.BaseFragment
import ui.base.FragmentBackStackEntryProvider
import ui.base.FragmentViewModelStoreProvider
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import app.util.AppUtils.Companion.createViewModel as provideViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_awards.*
import app.network2.NetworkStatusLiveData

class BraleTecFragment : BaseFragment() {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BraleTecViewModel>
    lateinit var viewModel: BraleTecViewModel
    @Inject
    lateinit var networkObserver: NetworkStatusLiveData

    private var adapter: LevelsAdapter? = null

    /**
     * The adapter is dropped before the base teardown runs, so the fragment no longer holds it
     * once the view it served is gone.
     */
    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = findNavController()
        val rootView = this.view
        // Scope the view model to the navigation graph, or to the activity when that isn't possible
        viewModel = try {
            // lazy defers resolving the back-stack entry until the store is first read, which
            // happens inside provideViewModel.
            val backStackEntry = lazy(FragmentBackStackEntryProvider(this, R.id.hns_navigation))
            val storeOwner = ViewModelStoreOwner(FragmentViewModelStoreProvider(backStackEntry)::invoke)
            ViewModelProvider(storeOwner, factory)
                .provideViewModel(BraleTecViewModel::class.java, navController, rootView, viewModelExtras())
        } catch (e: IllegalArgumentException) {
            ViewModelProvider(requireActivity(), factory)
                .provideViewModel(BraleTecViewModel::class.java, navController, rootView, viewModelExtras())
        }
        // The swipe indicator is cleared only when loading ends, so a pull-to-refresh keeps
        // spinning until the fetch finishes. The offline view needs both no connection and a
        // non-null empty list: with isInternet=false and data=null (not fetched yet) it stays
        // hidden, and so does the grid.
        observeWithViewLifecycle(viewModel.liveData) {
            progressBar?.isVisible = it.isLoading
            if (!it.isLoading) swipeRefresh?.isRefreshing = false
            val data = it.levelDataList
            adapter?.submitList(data)
            noInternetConnectionView.isVisible =
                (!it.isInternet && data?.isEmpty() == true)
            rvAwards?.isVisible =
                !data.isNullOrEmpty()
        }
        observeWithViewLifecycle(networkObserver) {
            // copy keeps the list and loading flag and replaces only the connectivity flag, so
            // network changes never wipe loaded data.
            viewModel.setLiveValue(
                viewModel.safeLiveValue.copy(
                    isInternet = it
                )
            )
        }
        // The fetch runs on every view creation, including returns from the back stack, so the
        // list is reloaded each time.
        viewModel.launchLoading(viewModel.braleTecDispatcher, LevelDetailsFetcher(viewModel, null))
        rvAwards?.layoutManager =
            GridLayoutManager(requireContext(), 4)

        adapter = LevelsAdapter(viewModel)
        rvAwards?.adapter = adapter
        ivBack?.setOnClickListener {
            viewModel.navigateBack()
        }
        // A refresh relaunches the same fetch; the observer above turns the indicator off once
        // isLoading goes false.
        swipeRefresh?.setOnRefreshListener {
            viewModel.launchLoading(viewModel.braleTecDispatcher, LevelDetailsFetcher(viewModel, null))
        }
        val statusBarParams = LinearLayout.LayoutParams(
            WRAP_CONTENT, WRAP_CONTENT
        )
        // The spacer view is sized to the height supplied by the base class, so content starts
        // below the status bar.
        statusBarParams.height = statusBarHeight
        viewStatusBar?.layoutParams = statusBarParams
    }

    override fun popToStart() {
        // Popping to start uses the same back navigation as the back arrow.
        viewModel.navigateBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_my_awards, container, false)
    }
}
