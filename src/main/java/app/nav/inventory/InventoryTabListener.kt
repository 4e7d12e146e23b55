/*
 * Keeps the inventory tab strip and the fragment's pagerInventory ViewPager2 in step. A selected
 * tab reports a screen through ScreenTracker, moves the pager to its position and turns yellow. An
 * unselected tab turns back to the header colour.
 */
package app.nav.inventory

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.support.ScreenTracker
import extensions.setTextColorRes
import com.google.android.material.tabs.TabLayout
import com.zalvanix.R
import com.zalvanix.screens.inventory.InventoryFragment

class InventoryTabListener(
    val fragment: InventoryFragment,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Position 1 reports 6; any other position, or a null tab, reports 5.
        ScreenTracker.trackScreen(
            fragment.firebaseAnalytics,
            if (tab?.position == 1) 6 else 5
        )
        // A missing pager is skipped, and a null tab sends the pager to item 0.
        val vp = fragment.findCachedViewById(R.id.pagerInventory) as ViewPager2?
        vp?.currentItem = tab?.position ?: 0

        // An exception here is swallowed, such as a ClassCastException when the custom view is not
        // a TextView. It cannot undo the tracking or the pager move done above.
        try {
            val tabTextView = tab?.customView as TextView?
            tabTextView?.setTextColorRes(R.color.yellowColor)
            tabTextView?.textSize = 21f
            tabTextView?.isAllCaps = false
        } catch (_: Exception) {
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        val tabTextView = tab?.customView as TextView?
        tabTextView?.setTextColorRes(R.color.yellowColor)
        tabTextView?.textSize = 21f
        tabTextView?.isAllCaps = false
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabTextView = tab.customView as TextView?
        tabTextView?.setTextColorRes(R.color.light_black_title_header)
        tabTextView?.textSize = 21f
        tabTextView?.isAllCaps = false
    }
}
