/*
 * Shows the scanned items that can be returned, lets the user select them and starts the return.
 * onViewCreated gets a ReturnViewModel and subscribes to its screen state and to network
 * availability. It then seeds the state from the navigation arguments and wires the list adapter
 * and buttons. User actions go to the view model, and the screen redraws only from the state the
 * view model emits. Views are looked up once through findCachedView and kept in viewCache until
 * the view is destroyed.
 */
package com.zalvanix.screens.returnScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.base.BaseFragment
import com.zalvanix.R
import com.zalvanix.utils.ScanItemList
import com.zalvanix.utils.ScanItemsResponse
import com.zalvanix.utils.lifecycle.ViewModelFactory
import javax.inject.Inject
import app.network2.NetworkStatusLiveData as NetworkObserver
import session.SessionHelper
import app.util.AppUtils.Companion.createViewModel

class ReturnFragment : BaseFragment() {
  /**
   * Created after the state observer is registered, so the observer uses a safe call and skips
   * submitting while this is still null.
   */
  var adapter: ReturnProductAdapter? = null

  // Views already looked up by id; cleared together with the view
  val viewCache = LinkedHashMap<Int, View>()

  @Inject
  lateinit var viewModelFactory: ViewModelFactory<ReturnViewModel>
  lateinit var viewModel: ReturnViewModel

  @Inject
  lateinit var sessionHelper: SessionHelper

  @Inject
  lateinit var networkObserver: NetworkObserver

  companion object {
    const val DEFAULT_ID = 0
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return inflater.inflate(R.layout.fragment_return, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val factory = viewModelFactory
    val navController = findNavController()
    val fragmentView = this.view
    // Scoped to the scan navigation graph; falls back to the activity when the graph is not on the back stack
    viewModel = try {
      // getBackStackEntry throws IllegalArgumentException when the graph is not on the back stack.
      // The lazy delays that lookup until the provider asks for the store, which happens inside
      // the try, so the catch below can take the activity path.
      val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.scan_navigation) }
      val storeOwner = ViewModelStoreOwner { backStackEntry.value.viewModelStore }
      createViewModel(ViewModelProvider(storeOwner, factory), ReturnViewModel::class.java, navController,
          fragmentView, viewModelHost)
    } catch (e: IllegalArgumentException) {
      createViewModel(ViewModelProvider(requireActivity(), factory), ReturnViewModel::class.java, navController,
          fragmentView, viewModelHost)
    }

    // Runs for each emitted state. The spinner follows isLoading, and the pull-to-refresh
    // indicator is stopped only once loading ends. The select-all button is hidden for an empty
    // list, and its label switches with areAllSelected.
    viewModel.liveData.observeWithViewLifecycle { screenData ->
      (findCachedView(R.id.progressBar) as ProgressBar).visibility = if (screenData.isLoading) View.VISIBLE else View.GONE
      if (!screenData.isLoading) (findCachedView(R.id.swipeRefresh) as SwipeRefreshLayout?)?.isRefreshing = false

      adapter?.submitList(screenData.items)
      (findCachedView(R.id.tvSelectAll) as Button).visibility = if (screenData.items.isEmpty()) View.GONE else View.VISIBLE
      (findCachedView(R.id.tvSelectAll) as Button).text =
          if (screenData.areAllSelected) {
            getString(R.string.deselect_all)
          } else {
            getString(R.string.select_all)
          }
    }

    networkObserver.observeWithViewLifecycle {
      // Copies the current state and changes only the network flag, so the other fields are kept.
      viewModel.setState(viewModel.getState().copy(networkAvailable = it))
    }

    val args: ReturnFragmentArgs by navArgs()
    val scanResponse: ScanItemsResponse = args.assignedItems
    // Each time the view is created, the bin id and items are reset from the arguments. A response
    // without data gives a null bin and an empty list.
    viewModel.setState(viewModel.getState().copy(binId = scanResponse.data?.bin?.id))
    viewModel.setState(viewModel.getState().withItems(scanResponse.data?.items ?: emptyList()))

    (findCachedView(R.id.ivDrawing) as ImageView?)?.setImageResource(sessionHelper.selectedFilterResId)

    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    )
    // Sizes the placeholder view to the status bar height so the content below it starts under the
    // status bar.
    layoutParams.height = statusBarHeight
    findCachedView(R.id.viewStatusBar)?.layoutParams = layoutParams

    (findCachedView(R.id.rvReturn) as RecyclerView?)?.layoutManager =
        LinearLayoutManager(requireContext())
    adapter = ReturnProductAdapter(viewModel)
    (findCachedView(R.id.rvReturn) as RecyclerView?)?.adapter = adapter

    (findCachedView(R.id.tvReturn) as Button).setOnClickListener {
      // The selected items are returned; the confirmation screen follows once the server agrees.
      viewModel.returnItems()
    }

    (findCachedView(R.id.tvSelectAll) as Button).setOnClickListener {
      viewModel.selectAllPressed(it)
    }

    (findCachedView(R.id.swipeRefresh) as SwipeRefreshLayout?)?.setOnRefreshListener {
      viewModel.refreshList()
    }
  }

  override fun onDestroy() {
    adapter = null
    super.onDestroy()
  }

  override fun popToStart() {
    viewModel.onPopToStart()
  }

  override fun clearEntries() {
    viewCache.clear()
  }

  /**
   * Returns the cached view for the id, or looks it up in the current root view and caches it. If
   * there is no view or no match, it returns null without caching, so a later call tries again.
   */
  fun findCachedView(id: Int): View? {
    var cachedView = viewCache[id]
    if (cachedView == null) {
      val rootView = view ?: return null
      cachedView = rootView.findViewById<View>(id) ?: return null
      viewCache[id] = cachedView
    }
    return cachedView
  }

  /**
   * Clearing after the view is destroyed keeps views from the old hierarchy from being reused when
   * onViewCreated runs again.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
  }
}
