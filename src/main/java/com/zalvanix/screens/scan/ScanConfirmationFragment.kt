/*
 * Shows the summary screen after a scan and keeps it in step with a ScanViewModel that is shared
 * through the scan navigation graph, or through the activity when the graph-scoped store cannot be
 * built. Each emission of the view model's liveData fills in the counts, the date, the profile
 * drawing and the visibility of the bowl, cup and offline sections, and passes the per-item lists
 * to two NameCountAdapters. The dropdown icons show or hide those lists, and both the finish
 * button and popToStart hand control back to the view model.
 */
package com.zalvanix.screens.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseFragment
import ui.base.FragmentBackStackEntryProvider
import ui.base.FragmentViewModelStoreProvider
import com.zalvanix.R
import com.zalvanix.session.getLocale
import com.zalvanix.utils.Utility
import com.zalvanix.utils.lifecycle.ViewModelFactory
import javax.inject.Inject
import session.SessionHelper
import app.util.AppUtils.Companion.createViewModel

class ScanConfirmationFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var sessionHelper: SessionHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ScanViewModel>
    /**
     * Assigned only in onViewCreated, so popToStart must not run before that, or the lateinit read
     * throws.
     */
    lateinit var viewModel: ScanViewModel

    /**
     * Both adapters stay null until the end of onViewCreated, and the observer uses safe calls, so
     * list submission is skipped while they are unset.
     */
    private var bowlsAdapter: NameCountAdapter? = null
    private var cupsAdapter:  NameCountAdapter? = null


    /**
     * Inflates without attaching to the container, which the fragment machinery attaches itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
          =  inflater.inflate(R.layout.fragment_scan_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()

        // Scope the view model to the scan navigation graph, falling back to the activity
        viewModel = try {
            // lazy defers the back stack entry lookup until the store is first requested, which
            // happens inside the try so that a failure reaches the catch.
            val backStackEntry = lazy(FragmentBackStackEntryProvider(this, R.id.scan_navigation))
            val owner = ViewModelStoreOwner(FragmentViewModelStoreProvider(backStackEntry)::invoke)
            createViewModel(
                ViewModelProvider(owner, viewModelFactory),
                ScanViewModel::class.java,
                navController,
                this.view,
                firebaseAnalytics
            )
        } catch (e: IllegalArgumentException) {
            createViewModel(
                ViewModelProvider(requireActivity(), viewModelFactory),
                ScanViewModel::class.java,
                navController,
                this.view,
                firebaseAnalytics
            )
        }

        // Every emission recomputes the whole screen from screenData, so views keep no state
        // between emissions.
        viewModel.liveData.observeWithViewLifecycle { screenData ->
            val bowls = screenData.bowls
            val cups = screenData.cups
            val offlineProducts = screenData.offlineProducts

            bowlsAdapter?.submitList(screenData.bowlCounts)
            cupsAdapter?.submitList(screenData.cupCounts)

            // Set drawing
            requireView().findViewById<ImageView>(R.id.ivDrawing).setImageResource(sessionHelper.getProfileDrawing())
            // Offline products count toward the total, e.g. 2 bowls, 1 cup and 3 offline products
            // give 6, shown both as a plain number and through the plus_space_count format.
            val totalPlantedSeeds = bowls.size + cups.size + offlineProducts.size
            requireView().findViewById<TextView>(R.id.tvScanCounts).text = totalPlantedSeeds.toString()
            requireView().findViewById<TextView>(R.id.tvPlantedSeeds).text = getString(R.string.plus_space_count, totalPlantedSeeds)

            // The singular string is used only when bowls plus cups is exactly 1, so 0 takes the
            // plural and offline products are ignored.
            requireView().findViewById<TextView>(R.id.tvRelevo).text = getString(if (bowls.size + cups.size == 1) R.string.relevo else R.string.relevos)

            // format the scan time stamp as a date without year
            val calendar = screenData.scanTimeStamp
            // Only the "en" locale gets the English format, and every other locale falls back to
            // German. A null timestamp sets the text to null.
            if (viewModel.userRepository.getLocale() == "en") {
                requireView().findViewById<TextView>(R.id.tvScanDate).text = calendar?.let {
                    Utility.getDateInEnglishWithoutYear(it)
                }

            } else {
                requireView().findViewById<TextView>(R.id.tvScanDate).text = calendar?.let {
                    Utility.getDateInGermanWithoutYear(it)
                }
            }

            // Set Product Counts
            val bowlCount = bowls.size
            // GONE rather than INVISIBLE, so an empty section takes no space.
            val bowlVisibility = if (bowlCount > 0) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayout>(R.id.llBowls).visibility = bowlVisibility
            requireView().findViewById<TextView>(R.id.tvBowlCounts).text = bowlCount.toString()

            val cupCount = cups.size
            val cupVisibility = if (cupCount > 0) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayout>(R.id.llCups).visibility = cupVisibility
            requireView().findViewById<TextView>(R.id.tvCupCounts).text = cupCount.toString()

            val offlineProductCount = offlineProducts.size
            val offlineProductVisibility = if (offlineProductCount > 0) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayout>(R.id.offlineItems).visibility = offlineProductVisibility
            requireView().findViewById<TextView>(R.id.tvOfflineCounts).text = offlineProductCount.toString()

            // Set lineBreak
            val lineBreakViewVisibility = if (bowlCount > 0 && cupCount > 0) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.vwBowlLine).visibility = lineBreakViewVisibility
        }

        // Set expand/collapse logic
        requireView().findViewById<ImageView>(R.id.ivCupDropdown).setOnClickListener {
            val cupsList = requireView().findViewById<RecyclerView>(R.id.rvCups)
            cupsList.visibility = if (cupsList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.ivBowlDropdown).setOnClickListener {
            val bowlsList = requireView().findViewById<RecyclerView>(R.id.rvBowls)
            bowlsList.visibility = if (bowlsList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        requireView().findViewById<Button>(R.id.tvFinish).setOnClickListener {
            viewModel.showEmojiFeedbackOrBackToDashboard()
        }

        // The adapters are created after the observer is registered, and they are attached with
        // vertical linear layouts.
        bowlsAdapter = NameCountAdapter()

        requireView().findViewById<RecyclerView>(R.id.rvBowls).apply {

            layoutManager = LinearLayoutManager(requireContext())
            adapter = bowlsAdapter
        }
        cupsAdapter = NameCountAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvCups).apply {

            layoutManager = LinearLayoutManager(requireContext())
            adapter = cupsAdapter
        }
    }

    /**
     * Back navigation follows the same path as the finish button.
     */
    override fun popToStart() {
        viewModel.showEmojiFeedbackOrBackToDashboard()
    }
}
