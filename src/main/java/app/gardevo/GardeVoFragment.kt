/*
 * Shows the user's active items with a progress bar, an empty-state text, a category filter label
 * and a hygiene info link. onViewCreated first obtains GardeVoViewModel and then wires the
 * observers. Network status is copied into liveValue, liveData sets view visibility and the
 * adapter list, and activeRelevos refreshes the category label. A swipe-to-refresh and an EventBus
 * CustomEvent tagged "update" both call reload, which relaunches the fetch coroutine. The fragment
 * registers on EventBus in onStart and unregisters in onDestroy.
 */
package app.gardevo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.category.bindLabel
import app.category.ObreRel.collectSelected
import app.nav.inventory.ShowHygieneDialogScreenArgs
import app.network2.NetworkStatusLiveData
import com.zalvanix.R
import com.zalvanix.database.entities.MetaCategoryType
import com.zalvanix.session.getLocale
import com.zalvanix.utils.CustomEvent
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import com.zalvanix.utils.setActiveRelevosHygiene
import com.zalvanix.utils.setSafeOnClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.navigation.fragment.NavHostFragment
import ui.base.BaseFragment
import ui.base.FragmentBackStackEntryProvider
import ui.base.FragmentViewModelStoreProvider
import app.util.AppUtils.Companion.createViewModel as obtainViewModel

class GardeVoFragment : BaseFragment() {

    /**
     * Created in onViewCreated and set to null in onDestroy, so every use goes through a safe
     * call.
     */
    private var adapter: ProductAdapter? = null

    /**
     * Both lateinit fields must be assigned from outside before onViewCreated reads them.
     * Otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var networkObserver: NetworkStatusLiveData
    lateinit var viewModelFactory: ViewModelFactory<GardeVoViewModel>

    private lateinit var viewModel: GardeVoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_active_package, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Legăm view model-ul.
        val factory = viewModelFactory
        val navController = NavHostFragment.findNavController(this)
        val fragmentView = getView()
        // The view model is first scoped to the back stack entry of the relevos_navigation graph,
        // so every destination in that graph shares one instance. Any IllegalArgumentException
        // raised while building that owner or the view model switches to the activity scope.
        viewModel = try {
            val backStackEntry = lazy(FragmentBackStackEntryProvider(this, R.id.relevos_navigation))
            val owner = ViewModelStoreOwner(FragmentViewModelStoreProvider(backStackEntry)::invoke)
            obtainViewModel(ViewModelProvider(owner, factory), GardeVoViewModel::class.java, navController, fragmentView, firebaseAnalytics)
        } catch (e: IllegalArgumentException) {
            // Graful de navigare lipsește, folosim scope-ul activității.
            obtainViewModel(ViewModelProvider(requireActivity(), factory), GardeVoViewModel::class.java, navController, fragmentView, firebaseAnalytics)
        }

        // copy replaces only isInternet and keeps every other field of liveValue.
        observeWithViewLifecycle(networkObserver) { isInternet ->
            viewModel.liveValue = viewModel.liveValue.copy(isInternet = isInternet)
        }

        observeWithViewLifecycle(viewModel.liveData) { activeRelevosData ->
            getView()?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = if (activeRelevosData.isLoading) View.VISIBLE else View.GONE
            // An empty filtered list shows tvNoDataFound and hides both the list and the hygiene
            // layout. A non-empty list does the reverse. The filter is recomputed for each of
            // these checks.
            getView()?.findViewById<TextView>(R.id.tvNoDataFound)?.visibility = if (activeRelevosData.filterRelevoItems().isEmpty()) View.VISIBLE else View.GONE
            getView()?.findViewById<RecyclerView>(R.id.rvActivePackage)?.visibility = if (activeRelevosData.filterRelevoItems().isNotEmpty()) View.VISIBLE else View.GONE
            getView()?.findViewById<LinearLayout>(R.id.activeRelevosHygieneLayout)?.visibility = if (activeRelevosData.filterRelevoItems().isNotEmpty()) View.VISIBLE else View.GONE

            // The adapter is null only after onDestroy, and then the list is not submitted.
            adapter?.submitList(activeRelevosData.filterRelevoItems())
        }

        // AICI OBSERVĂM CATEGORIILE!
        observeWithViewLifecycle(viewModel.activeRelevos) { orders ->
            val selected = collectSelected(orders)
            // Categories are flattened one level deep, and PARENT entries are dropped. For
            // example, a parent with subcategories A, which is selected, and B, which is not,
            // gives [A, B], so isAllSelected is false. An empty list counts as all selected.
            val allCategories = (viewModel.liveValue.obreRel + viewModel.liveValue.obreRel.flatMap { it.subcategories }).filter { it.type != MetaCategoryType.PARENT }
            val isAllSelected = allCategories.isEmpty() || allCategories.all { it.isSelected }

            getView()?.findViewById<TextView>(R.id.metaCategoryText)?.let { textview ->
                bindLabel(textview, isAllSelected, selected)
            }
        }

        getView()?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setOnRefreshListener { reload() }

        getView()?.findViewById<RecyclerView>(R.id.rvActivePackage)?.run {
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The adapter gets the view model itself and is attached after the layout manager has been
        // set.
        adapter = ProductAdapter(viewModel)
        getView()?.findViewById<RecyclerView>(R.id.rvActivePackage)?.adapter = adapter

        getView()?.findViewById<LinearLayout>(R.id.metaCategoryLayout)?.setSafeOnClickListener {
            androidx.appcompat.widget.d_2.d(R.id.showSelectMetaCategoryDialog, viewModel.navigation)
        }

        // The alternate text is used only when the user's locale is exactly "en", and the same
        // flag is passed into the hygiene dialog arguments.
        getView()?.findViewById<TextView>(R.id.activeRelevosHygiene)?.setActiveRelevosHygiene(
            showAlternateText = getLocale(viewModel.userRepository) == "en"
        ) {
            viewModel.navigation.navigate(ShowHygieneDialogScreenArgs(getLocale(viewModel.userRepository) == "en"))
        }
    }

    override fun popToStart() = viewModel.navigateBack()

    override fun onDestroy() {
        // The adapter is released before the superclass teardown.
        adapter = null
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onStart() {
        super.onStart()
        // Registration lasts until onDestroy, so later onStart calls would register a second time.
        // greenrobot EventBus throws on duplicate registration, and the isRegistered check skips
        // it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    fun reload() {
        // This starts the same fetch coroutine that the view model's init launches, on the view
        // model's own dispatcher. The refresh spinner is cleared right away and does not wait for
        // the fetch to finish.
        viewModel.launchLoading(viewModel.gardeVoDispatcher, FetchActiveRelevosCoroutine(viewModel))
        getView()?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
    }

    /**
     * greenrobot's default thread mode delivers the event on the thread that posted it. Any tag
     * other than "update" is ignored.
     */
    @Subscribe
    fun onCustomEvent(event: CustomEvent) {
        if (event.tag == "update") reload()
    }
}
