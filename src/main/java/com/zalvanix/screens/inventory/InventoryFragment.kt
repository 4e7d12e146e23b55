/*
 * Shows two swipeable tabs, an active list and a history list, in a ViewPager2 linked to a
 * TabLayout. onViewCreated first obtains a DashboardViewModel from the activity-scoped provider,
 * so other fragments of the same activity share it. It then listens for tab switch events, which
 * pick the page from a one-shot flag in SessionHelper. Finally it attaches the pager adapter and
 * tab mediator and sizes the status bar spacer. The three lateinit fields must be set before
 * onViewCreated runs.
 */
package com.zalvanix.screens.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.gardevo.GardeVoFragment
import app.history.HistoryFragment
import app.nav.inventory.InventoryTabListener
import app.util.AppUtils as RelevoUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvanix.R
import com.zalvanix.screens.dashboard.DashboardViewModel
import com.zalvanix.utils.lifecycle.ViewModelFactory
import session.SessionHelper
import ui.base.BaseFragment

/*
    This is the inventory screen to control Active Relevos and History
 */

class InventoryFragment : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<DashboardViewModel>
    lateinit var viewModel: DashboardViewModel
    lateinit var sessionHelper: SessionHelper

    /*
        Provide fragments for the tabs
    */
    inner class InventoryPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
        /**
         * List order fixes each tab's position: GardeVoFragment is 0 and HistoryFragment is
         * 1. The tab switch and tabTitles both index by that position.
         */
        private val fragments =
            arrayListOf<Fragment>(
                GardeVoFragment(),
                HistoryFragment(),
            )

        override fun getItemCount() = fragments.size

        /**
         * Returns the instance held in the list for that position rather than building a new one,
         * so the pager gets the fragments created with this adapter.
         */
        override fun createFragment(position: Int) = fragments[position]
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Indexed by the same position as the adapter's fragments list: position 0 gets active_reloves
     * and position 1 gets history.
     */
    private val tabTitles = arrayListOf(R.string.active_reloves, R.string.history)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_inventory, container, false)
    }

    /**
     * Clears the view model's subscriptions.
     */
    override fun popToStart() {
        viewModel.clearSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigns the lateinit viewModel. This has to happen before the observer below reads
        // viewModel.tabSwitchEvent.
        viewModel = RelevoUtils.createCalendarViewModel(
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ),
            DashboardViewModel::class.java,
            findNavController(),
            view,
            firebaseAnalytics,
        )
        // Open the history tab once when requested, otherwise the first tab
        observeWithViewLifecycle(viewModel.tabSwitchEvent) {
            // The flag is reset right after use, so it redirects only one event. With
            // openHistoryTab true, the pager goes to page 1 and the flag becomes false. The next
            // event then lands on page 0.
            if (sessionHelper.openHistoryTab) {
                // The observer reads the fragment's current view with safe calls, so an event
                // arriving with no view attached changes nothing.
                this@InventoryFragment.view?.findViewById<ViewPager2?>(R.id.pagerInventory)?.apply { currentItem = 1 }
                sessionHelper.openHistoryTab = false
            } else {
                this@InventoryFragment.view?.findViewById<ViewPager2?>(R.id.pagerInventory)?.apply { currentItem = 0 }
            }
        }

        // The adapter has to be set before TabLayoutMediator.attach() below, which throws if the
        // ViewPager2 has no adapter.
        requireView().findViewById<ViewPager2?>(R.id.pagerInventory)?.run {
            adapter = InventoryPagerAdapter(this@InventoryFragment)
        }
        // With only two pages, a limit of 1 keeps the non-visible page created while the other is
        // shown.
        requireView()
            .findViewById<ViewPager2?>(R.id.pagerInventory)
            ?.apply { offscreenPageLimit = 1 }

        // The !! calls throw a NullPointerException if the layout lacks tabsInventory or
        // pagerInventory.
        TabLayoutMediator(
            requireView().findViewById<TabLayout?>(R.id.tabsInventory)!!,
            requireView().findViewById<ViewPager2?>(R.id.pagerInventory)!!,
        ) { tab, position ->
            tab.text = getString(tabTitles[position])
        }.attach()

        // The listener is registered in addition to the one TabLayoutMediator installs, so a tab
        // selection reaches both.
        val inventoryTabsListener = InventoryTabListener(this)
        requireView().findViewById<TabLayout?>(R.id.tabsInventory)?.addOnTabSelectedListener(inventoryTabsListener)

        // Set Status Bar Height
        val layoutParamStatusBar = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        //get the height of status bar
        layoutParamStatusBar.height = getStatusBarHeight()
        // Replaces the spacer's layout params, giving it wrap-content width and a height equal to
        // getStatusBarHeight().
        requireView().findViewById<View?>(R.id.viewStatusBar)?.layoutParams = layoutParamStatusBar
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
