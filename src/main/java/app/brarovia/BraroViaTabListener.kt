/*
 * Styles each tab's custom TextView as the tab is selected, reselected or unselected. On selection
 * it also reports a screen to ScreenTracker and moves the fragment's pagerInventory pager to that
 * tab's position.
 */
package app.brarovia

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import extensions.setTextColorRes as applyTextColor
import app.support.ScreenTracker
import com.google.android.material.tabs.TabLayout
import com.zalvanix.R
import com.zalvanix.screens.hns.BraroViaScoreFragment

class BraroViaTabListener(private val fragment: BraroViaScoreFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        val view = tab?.customView as TextView?
        view?.applyTextColor(R.color.yellowColor)
        view?.setTextSize(21f)
        view?.isAllCaps = false
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val view = tab.customView as TextView?
        view?.applyTextColor(R.color.light_black_title_header)
        view?.setTextSize(21f)
        view?.isAllCaps = false
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Position 1 reports screen 2; any other position, or a null tab, reports screen 1.
        ScreenTracker.trackScreen(fragment.getFirebaseAnalytics(),
            if (tab?.position == 1) 2
            else 1)
        // requireView throws if the fragment has no view yet, and a null tab moves the pager to
        // page 0.
        fragment.requireView().findViewById<ViewPager2>(R.id.pagerInventory)?.setCurrentItem(tab?.position ?: 0)
        val view = tab?.customView as TextView?
        view?.applyTextColor(R.color.yellowColor)
        view?.setTextSize(21f)
        view?.isAllCaps = false
    }
}
