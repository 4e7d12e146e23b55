/*
 * Fragment getters for this layout's ViewPager2, TabLayout and one plain View, found by id in the
 * fragment's current view on each read.
 */
package kotlinx.android.synthetic.main.fragment_happy_nature_score

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/fragment_happy_nature_score.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.pagerInventory: ViewPager2 get() = view.findSyntheticView(R.id.pagerInventory)
val Fragment.tabsInventory: TabLayout get() = view.findSyntheticView(R.id.tabsInventory)
/**
 * Plain View type, so the cast accepts any view class under this id.
 */
val Fragment.viewStatusBar: View get() = view.findSyntheticView(R.id.viewStatusBar)
