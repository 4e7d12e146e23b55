/*
 * Shows the summary screen after returned items are scanned: how many cups and bowls, how many
 * seeds were planted, the updated nature index and today's date. Arguments from navigation seed
 * the view model's state, and an observer redraws every count and section whenever that state
 * changes. Views are looked up through a per-view cache that is cleared when the view is
 * destroyed. Click handlers let the user finish the return, expand the cup and bowl lists, or open
 * the score screen.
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
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseFragment
import com.zalvanix.R
import com.zalvanix.session.getLocale
import com.zalvanix.utils.CategoryGroup
import com.zalvanix.utils.CommonFunctionsUtils
import com.zalvanix.utils.ItemNameAndCounts
import com.zalvanix.utils.ScanItem
import com.zalvanix.utils.setSafeOnClickListener
import com.zalvanix.utils.lifecycle.ViewModelFactory
import session.SessionHelper
import app.util.AppUtils.Companion.createViewModel as provideViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class ReturnConfirmationFragment : BaseFragment() {
    override fun clearEntries() {
        viewCache.clear()
    }

    override fun popToStart() {
        // Pops back to the dashboard destination; false keeps the dashboard itself on the stack.
        viewModel.subscriptions.popBackStack(R.id.dashboardFragment, false)
    }

    @Inject
    lateinit var sessionHelper: SessionHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ReturnViewModel>

    val navArgs: ReturnConfirmationFragmentArgs
        get() = navArgs<ReturnConfirmationFragmentArgs>().value
    lateinit var viewModel: ReturnViewModel
    private var bowlsAdapter: ReturnItemAdapter? = null
    private var cupsAdapter: ReturnItemAdapter? = null

    // Views looked up by id, kept until the view is destroyed.
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * A cache hit returns the stored view; otherwise the current layout is searched. A miss, or a
     * call made while there is no view, returns null and stores nothing, so a later call can still
     * find the view.
     */
    override fun findCachedViewById(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_return_confirmation, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops cached views from a destroyed layout from being returned after the
        // view is recreated.
        viewCache.clear()
    }

    override fun onDestroy() {
        // Drops the adapters so the fragment no longer holds them once it is destroyed.
        bowlsAdapter = null
        cupsAdapter =  null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val navController = findNavController()
        val fragmentView = this.view
        // Scoped to the scan navigation graph; falls back to the activity when that graph is not on the back stack.
        val createdViewModel =
            try {
                // The lookup runs lazily, only when ViewModelProvider reads the store while it is
                // built. That happens inside this try, so the IllegalArgumentException thrown when
                // the scan graph is absent is caught below.
                val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.scan_navigation) }
                val owner = ViewModelStoreOwner { backStackEntry.value.viewModelStore }
                provideViewModel(
                    ViewModelProvider(owner, factory),
                    ReturnViewModel::class.java,
                    navController,
                    fragmentView,
                    firebaseAnalytics,
                )
            } catch (e: IllegalArgumentException) {
                provideViewModel(
                    ViewModelProvider(requireActivity(), factory),
                    ReturnViewModel::class.java,
                    navController,
                    fragmentView,
                    firebaseAnalytics,
                )
            }
        viewModel = createdViewModel as ReturnViewModel
        val scannedItems = navArgs.selectedList?.list
        val natureIndex = navArgs.natureIndex
        val returnPercent = navArgs.returnPercent

        // -1f marks a value that was not passed. State is seeded only when the list and both
        // numbers are present. Both floats are truncated toward zero before widening, so 72.9f
        // becomes 72.0 and -3.7f becomes -3.0.
        if (scannedItems != null && natureIndex != -1f && returnPercent != -1f) {
            val nature_index = natureIndex.toInt().toDouble()
            val return_percent = returnPercent.toInt().toDouble()

            viewModel.liveValue = viewModel.liveValue.withItems(scannedItems)
                .copy(natureIndex = nature_index)
                .copy(returnPercent = return_percent)
        }

        observeWithViewLifecycle(viewModel.liveData) { uiData ->
            (findCachedViewById(R.id.progressBar) as ProgressBar).visibility =
                if (uiData.isLoading) View.VISIBLE else View.GONE

            (findCachedViewById(R.id.tvHns) as TextView?)?.text = "${uiData.natureIndex}"

            val bowlList: MutableList<ScanItem> = mutableListOf()
            val cupList: MutableList<ScanItem> = mutableListOf()
            // A single item is used whether or not it is selected; otherwise only selected items
            // count. Three items with two selected gives two; an empty list stays empty.
            val mightBeSelectedItems = uiData.items.takeIf { it.size == 1 } ?: uiData.items.filter { it.isSelected }
            if (mightBeSelectedItems.isNotEmpty()) {
                // Counts items whose expiry is at or after their scan time; items missing either
                // value are skipped. This count includes items outside the cup and bowl groups,
                // which scanCount does not.
                var countSeeds = 0
                mightBeSelectedItems.forEach { scan ->
                    scan.products?.category?.categoryGroup?.let {
                        when (it) {
                            CategoryGroup.CUPS -> cupList.add(scan)
                            CategoryGroup.BOWLS -> bowlList.add(scan)
                            else -> Unit
                        }
                    }
                    scan.expiryTimeStamp?.let { expiry ->
                        scan.timeStamp?.let { timestamp ->
                            if (expiry.toLong() >= timestamp.toLong()) {
                                countSeeds++
                            }
                        }
                    }
                }
                // Each item becomes its own row with a count of 1, so two scans of the same
                // product show as two rows. When no items qualify, this block is skipped and the
                // adapters keep their previous lists.
                bowlsAdapter?.submitList(bowlList.map { ItemNameAndCounts(it.productName.orEmpty(), 1) })
                cupsAdapter?.submitList(cupList.map { ItemNameAndCounts(it.productName.orEmpty(), 1) })

                // Only cups and bowls are counted here. Items with no category, or with another
                // group, are left out.
                var scanCount = cupList.size + bowlList.size
                (findCachedViewById(R.id.tvScanCounts) as TextView?)?.text = "$scanCount"
                (findCachedViewById(R.id.tvPlantedSeeds) as TextView?)?.text = getString(R.string.plus_count, countSeeds)

                // Picks the singular label for exactly one item and the plural for zero or
                // several.
                if (scanCount == 1) {
                    (findCachedViewById(R.id.tvRelevo) as TextView?)?.text = getString(R.string.relevo)
                } else {
                    (findCachedViewById(R.id.tvRelevo) as TextView?)?.text = getString(R.string.relevos)
                }
                // Uses the device's current date, not a scan timestamp. With the pattern, the
                // English branch gives "05. March" and the German branch gives "05. März". Only
                // the exact locale "en" takes the English branch.
                val currentDate = Calendar.getInstance().time
                if (getLocale(viewModel.userRepository) == "en") {
                    // English locale
                    val englishDateFormat = SimpleDateFormat("dd. MMMM", Locale.US)
                    val englishFormattedDate = englishDateFormat.format(currentDate)
                    (findCachedViewById(R.id.tvScanDate) as TextView?)?.text = englishFormattedDate
                } else {
                    // German locale (default case)
                    val germanDateFormat = SimpleDateFormat("dd. MMMM", Locale.GERMAN)
                    val germanFormattedDate = germanDateFormat.format(currentDate)
                    (findCachedViewById(R.id.tvScanDate) as TextView?)?.text = germanFormattedDate
                }
            }
            (findCachedViewById(R.id.llBowls) as LinearLayout?)?.visibility =
                if (bowlList.size > 0) View.VISIBLE else View.GONE
            (findCachedViewById(R.id.tvBowlCounts) as TextView?)?.text = "${bowlList.size}"

            (findCachedViewById(R.id.llCups) as LinearLayout?)?.visibility =
                if (cupList.size > 0) View.VISIBLE else View.GONE
            (findCachedViewById(R.id.tvCupCounts) as TextView?)?.text = "${cupList.size}"

            // The divider between the sections shows only when both cups and bowls are present.
            findCachedViewById(R.id.vwBowlLine)?.visibility =
                if (bowlList.size > 0 && cupList.size > 0) View.VISIBLE else View.GONE
        }

        // Both session flags are reset every time this view is created.
        sessionHelper.seedOutSuccessFul = false
        sessionHelper.returnSuccessFul = false

        (findCachedViewById(R.id.ivDrawing) as ImageView?)?.setImageResource(sessionHelper.colouredSeed())
        (findCachedViewById(R.id.tvFinish) as Button?)?.setOnClickListener {
            // What happens after finishing, such as navigating away, is left to the view model.
            viewModel.checkIfFirstReturn()
        }

        (findCachedViewById(R.id.ivCupDropdown) as ImageView?)?.setOnClickListener {
            (findCachedViewById(R.id.rvCups) as RecyclerView?)?.apply {
                // Each tap both expands the cup list and flips its arrow icon; the bowl handler
                // below does the same for bowls.
                CommonFunctionsUtils.expand(this)
            }
            (findCachedViewById(R.id.ivCupDropdown) as ImageView?)?.let {
                CommonFunctionsUtils.flipImageVertically(it)
            }
        }

        (findCachedViewById(R.id.ivBowlDropdown) as ImageView?)?.setOnClickListener {
            (findCachedViewById(R.id.rvBowls) as RecyclerView?)?.apply {
                CommonFunctionsUtils.expand(this)
            }
            (findCachedViewById(R.id.ivBowlDropdown) as ImageView?)?.let {
                CommonFunctionsUtils.flipImageVertically(it)
            }
        }

        (findCachedViewById(R.id.llYourNewHns) as LinearLayout?)?.setSafeOnClickListener {
            // Opens the score screen with the return score type.
            val action =
                com.zalvanix
                    .navigation_dashboard_graph
                    .ShowViewHNSFragment(
                        ScoreType.RETURN,
                    )
            findNavController().navigate(action)
        }

        // The adapters are assigned after the observer is registered. The observer uses safe calls
        // on them, so a callback that runs before this point skips the list updates but still sets
        // the counts.
        bowlsAdapter =
            ReturnItemAdapter()
        (findCachedViewById(R.id.rvBowls) as RecyclerView?)?.apply {
            // The layout manager is set before the adapter so the list can lay out its rows.
            layoutManager = LinearLayoutManager(requireContext())
        }
        (findCachedViewById(R.id.rvBowls) as RecyclerView?)?.adapter = bowlsAdapter


        cupsAdapter =
            ReturnItemAdapter()
        (findCachedViewById(R.id.rvCups) as RecyclerView?)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        (findCachedViewById(R.id.rvCups) as RecyclerView?)?.adapter = cupsAdapter
    }
}
