/*
 * Shows the meta category picker backed by a SelectMetaCategoryViewModel held in the activity's
 * ViewModelStore, so its state outlives this dialog. Each state emitted on liveData is flattened
 * with buildDisplayCategories and submitted to a MetaCategoryAdapter. closeEvent redraws the
 * second row and countEvent scrolls the list to the emitted index. Loading starts on every view
 * creation, and the adapter exists only between onViewCreated and onDestroyView.
 */
package com.zalvanix.screens.obreRel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ui.base.AnalyticsDialogFragment
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoadingSingular
import navigation.NavHelper as FragmentHelpers
import javax.inject.Inject
import app.obrerel.select.MetaCategoryAdapter
import app.obrerel.select.SelectMetaCategoryViewModel
import app.obrerel.select.loadData
import app.support.ScreenTracker
import app.util.AppUtils as RelevoUtils

class SelectMetaCategoryDialog : AnalyticsDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SelectMetaCategoryViewModel>
    lateinit var viewModel: SelectMetaCategoryViewModel

    private var categoriesAdapter: MetaCategoryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_select_meta_categories, container, false)
    }

    override fun onDestroyView() {
        // The adapter is cleared before the view is torn down so the fragment does not keep it
        // past its view. Observers that reach it through the safe call then do nothing.
        categoriesAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is the owner here, not the fragment, so reopening the dialog reuses the
        // same view model and its loaded data.
        viewModel = RelevoUtils.createCalendarViewModel(
            ViewModelProvider(requireActivity(), viewModelFactory),
            SelectMetaCategoryViewModel::class.java,
            FragmentHelpers.from(this),
            view,
            getFirebaseAnalytics(),
        )
        // These observers are registered before the adapter is assigned at the end of this method.
        // Until then, any emission they handle reaches a null adapter and is ignored.
        viewModel.liveData
            .observeWithViewLifecycle {
                categoriesAdapter?.submitList(it.buildDisplayCategories())
            }
        viewModel.closeEvent
            .observeWithViewLifecycle {
                // Position 1 holds the "my" meta category entry.
                categoriesAdapter?.notifyItemChanged(1)
            }
        viewModel.countEvent
            .observeWithViewLifecycle { index ->
                view.findViewById<RecyclerView>(R.id.obreRelRecycler)
                    ?.scrollToPosition(index)
            }
        ScreenTracker.trackScreen(getFirebaseAnalytics(), 4)
        view.findViewById<ImageButton>(R.id.obreRelClose)
            ?.setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.metaCategoryMyRelevosCategories)
            ?.setOnClickListener {
                viewModel.onMyRelevosCategoriesClicked()
            }
        // run makes the view model the receiver for launchLoadingSingular and loadData, so the
        // load is tied to this view model.
        viewModel.run {
            launchLoadingSingular {
                loadData()
            }
        }
        // The adapter receives the view model itself and is attached to the recycler last, after
        // all observers and listeners are in place.
        categoriesAdapter = MetaCategoryAdapter(viewModel)
        view.findViewById<RecyclerView>(R.id.obreRelRecycler)
            ?.adapter = categoriesAdapter
    }
}
