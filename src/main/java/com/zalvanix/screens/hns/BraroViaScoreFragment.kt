/*
 * A two-tab screen whose ViewPager2 pairs BraleTecFragment2 and CommunityFragment with the titles
 * me and community. onViewCreated runs these steps in order. It gets the view model, sizes the
 * status-bar spacer, wires the pager adapter and tab mediator, and then observes selectedTab so
 * the view model can switch pages. Tab taps go to BraroViaTabListener. onDestroyView drops the
 * adapter from the pager and from the field before calling the superclass.
 */
package com.zalvanix.screens.hns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.awards.BraleTecFragment2
import ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import community.CommunityFragment
import app.brarovia.BraroViaTabListener
import app.brarovia.HappyNewScoreViewModel as BraroViaViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_happy_nature_score.*
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel

class BraroViaScoreFragment : BaseFragment() {

    /**
     * Going back to start means popping one entry off the navigation back stack.
     */
    override fun popToStart() {
        findNavController().popBackStack()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BraroViaViewModel>
    lateinit var viewModel: BraroViaViewModel

    private val tabTitles = arrayListOf(
        R.string.me,
        R.string.community
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_happy_nature_score, container, false)
    }

    /**
     * Kept so onDestroyView can clear it; it is null while no view exists.
     */
    private var pagerAdapter: BraroViaScoreFragment.PagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        val container = this.view
        // Scope the view model to the HNS graph; fall back to the activity when that graph is not on the back stack
        viewModel = try {
            // This is lazy, so getBackStackEntry runs only when the provider first reads the
            // owner's store, which happens inside this try. If hns_navigation is not on the back
            // stack, the call throws IllegalArgumentException and the catch below builds the view
            // model instead.
            val hnsBackStackEntry by lazy {
                findNavController().getBackStackEntry(R.id.hns_navigation)
            }
            // Wraps the graph entry's store, so fragments inside that graph can share one view
            // model instance.
            val hnsViewModelStoreOwner = ViewModelStoreOwner {
                hnsBackStackEntry.viewModelStore
            }
            ViewModelProvider(
                hnsViewModelStoreOwner,
                viewModelFactory
            ).createCalendarViewModel(
                modelClass = BraroViaViewModel::class.java,
                navController = navController,
                container = container,
                firebaseAnalytics = firebaseAnalytics
            )
        } catch (exception: IllegalArgumentException) {
            // In this fallback the view model lives in the activity's scope rather than the
            // graph's.
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ).createCalendarViewModel(
                modelClass = BraroViaViewModel::class.java,
                navController = navController,
                container = container,
                firebaseAnalytics = firebaseAnalytics
            )
        }

        // The spacer's height is set to the inherited statusBarHeight so the content starts below
        // the status bar, and its width stays wrap_content.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.height = statusBarHeight
        viewStatusBar?.layoutParams = params

        // Using childFragmentManager and the view lifecycle ties the page fragments to this
        // fragment's view.
        pagerAdapter = PagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        pagerInventory?.adapter = pagerAdapter
        // There are only two pages, so a limit of 2 keeps both of them created.
        pagerInventory?.setOffscreenPageLimit(2)

        // The tab position indexes tabTitles, so its order must match the adapter's list: position
        // 0 is me with BraleTecFragment2, and position 1 is community with CommunityFragment.
        TabLayoutMediator(
            tabsInventory,
            pagerInventory
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(tabTitles[position])
        }.attach()
        tabsInventory?.addOnTabSelectedListener(BraroViaTabListener(this))
        // This runs after the mediator is attached, so setting currentItem moves the selected tab
        // as well.
        viewModel.selectedTab.observeWithViewLifecycle { pagerInventory?.currentItem = it }
    }
    override fun onDestroyView() {
        pagerInventory?.adapter = null
        pagerAdapter = null
        super.onDestroyView()
    }

    inner class PagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * The page count comes from this list. Adding a page without adding a title to tabTitles
         * makes tabTitles[position] throw.
         */
        private val arrayFragment = arrayListOf<Fragment>(BraleTecFragment2(), CommunityFragment())
        override fun getItemCount(): Int {
            return arrayFragment.size

        }

        override fun createFragment(position: Int): Fragment {
            return arrayFragment[position]
        }

    }
}
