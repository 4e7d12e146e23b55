/*
 * Supplies the dashboard ViewPager2 with four tab fragments: the page count comes from the size of
 * a list of prebuilt instances, while createFragment builds a new fragment for each position 0 to
 * 3 and throws for any other position.
 */
package com.zalvanix.screens.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import tabs.HnsTabFragment
import tabs.MapTabFragment
import tabs.MoreTabFragment
import tabs.RelevosTabFragment

class DashboardPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    val fragments =
        listOf(MapTabFragment(), RelevosTabFragment(), HnsTabFragment(), MoreTabFragment())

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MapTabFragment()
            1 -> RelevosTabFragment()
            2 -> HnsTabFragment()
            3 -> MoreTabFragment()
            else -> throw IndexOutOfBoundsException("position $position")
        }
    }

    /**
     * The count follows the list size, so the list must stay in step with the when branches above.
     */
    override fun getItemCount(): Int {
        return fragments.size
    }
}
