/*
 * Shows a searchable city list as a dialog, backed by a ListViewViewModel taken from a view model
 * store reached through the navigation back stack rather than the dialog's own store.
 * onViewCreated builds that store owner, creates the view model, then wires three observers: view
 * state into the adapter and search field, network status into the view model, and a permission
 * request event that closes the dialog. Typed search text goes to a SearchTextWatcher built with
 * this dialog. onDestroy clears the query, because the shared view model would otherwise keep it
 * after the dialog is gone.
 */
package com.zalvanix.screens.pickCityDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network2.NetworkStatusLiveData
import citypicker.CityListAdapter
import citypicker.CloseClickListener
import citypicker.SearchTextWatcher
import com.zalvanix.R
import com.zalvanix.screens.listview.ListViewViewModel
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.setSafeOnClickListener
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel
import app.util.AppUtils.Companion.setTextIfChanged
import javax.inject.Inject
import ui.base.AnalyticsDialogFragment
import ui.base.DialogBackStackEntryProvider
import ui.base.DialogViewModelStoreProvider

class PickCityDialog : AnalyticsDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ListViewViewModel>

    @Inject
    lateinit var networkObserver: NetworkStatusLiveData

    lateinit var viewModel: ListViewViewModel

    /**
     * Nullable so onDestroy can drop it; the state observer uses a safe call, so a state that
     * arrives while it is null updates nothing in the list.
     */
    var cityAdapter: CityListAdapter? = null


    override fun onDestroy() {
        // The view model outlives this dialog in the shared store, so the query is reset here;
        // without this, the previous search would stay in the view model.
        viewModel.setSearchQuery(null)
        cityAdapter = null
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = viewModelFactory
        val navController = findNavController()
        val fragmentView: View? = getView()
        // The view model store is scoped to the map navigation graph
        val backStackEntryProvider = DialogBackStackEntryProvider(this@PickCityDialog, R.id.map_navigation)
        val navGraphViewModelLazy = lazy(backStackEntryProvider)
        val viewModelStoreProvider = DialogViewModelStoreProvider(navGraphViewModelLazy)
        // viewModelStore asks the provider again on each access instead of capturing a store once,
        // while the back stack entry behind it is resolved only once by the lazy.
        val viewModelStoreOwner = object : ViewModelStoreOwner { override val viewModelStore get() = viewModelStoreProvider.invoke() }

        viewModel = createCalendarViewModel(ViewModelProvider(viewModelStoreOwner, factory), ListViewViewModel::class.java,
            navController,
            fragmentView,
            getFirebaseAnalytics()
        )

        // A state emitted before the adapter is assigned further down finds cityAdapter null and
        // skips the list update, though the search text is still applied.
        observeWithViewLifecycle(viewModel.liveData) { viewState ->
            cityAdapter?.submitList(viewState.filteredCities)
            getView()?.findViewById<EditText>(R.id.etSearchCity)
                ?.setTextIfChanged(viewState.citySearchTerm)
        }

        // Each network status value is passed straight to setRefreshing without any change.
        observeWithViewLifecycle(networkObserver) {
            viewModel.setRefreshing(it)
        }

        // Any emission closes the dialog; the event's value is not read.
        observeWithViewLifecycle(viewModel.permissionRequestEvent) {
            dismiss()
        }

        getView()?.findViewById<ImageView>(R.id.ivClose)
            ?.setSafeOnClickListener(CloseClickListener(this))

        // The adapter gets the same view model instance that the observers above read from.
        cityAdapter = CityListAdapter(viewModel)
        getView()?.findViewById<RecyclerView>(R.id.rvCity)?.layoutManager = LinearLayoutManager(requireContext())
        getView()?.findViewById<RecyclerView>(R.id.rvCity)?.adapter = cityAdapter

        getView()?.findViewById<EditText>(R.id.etSearchCity)?.addTextChangedListener(SearchTextWatcher(this@PickCityDialog))


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_choose_city, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
