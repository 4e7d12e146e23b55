/*
 * Fragment getters for the dashboard layout's views, each found by id in the fragment's current
 * view on every read; fifteen are typed to specific widget classes and two to plain View.
 */
package kotlinx.android.synthetic.main.fragment_dashboard

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/fragment_dashboard.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.ivActivities: ImageView get() = view.findSyntheticView(R.id.ivActivities)
/**
 * If two views in the tree share this id, findViewById returns the first one its depth-first
 * search reaches.
 */
val Fragment.ivHome: ImageView get() = view.findSyntheticView(R.id.ivHome)
val Fragment.ivInventory: ImageView get() = view.findSyntheticView(R.id.ivInventory)
val Fragment.ivRelevo: ImageView get() = view.findSyntheticView(R.id.ivRelevo)
val Fragment.ivSettings: ImageView get() = view.findSyntheticView(R.id.ivSettings)
/**
 * Typed as plain View, so any view class under this id passes the return cast.
 */
val Fragment.levelUpBadge: View get() = view.findSyntheticView(R.id.levelUpBadge)
val Fragment.llActivities: LinearLayout get() = view.findSyntheticView(R.id.llActivities)
val Fragment.llHome: LinearLayout get() = view.findSyntheticView(R.id.llHome)
val Fragment.llInventory: LinearLayout get() = view.findSyntheticView(R.id.llInventory)
val Fragment.llSettings: LinearLayout get() = view.findSyntheticView(R.id.llSettings)
/**
 * Like levelUpBadge, callers get only View's methods unless they cast further.
 */
val Fragment.notificationsBadge: View get() = view.findSyntheticView(R.id.notificationsBadge)
val Fragment.tvActivities: TextView get() = view.findSyntheticView(R.id.tvActivities)
val Fragment.tvHome: TextView get() = view.findSyntheticView(R.id.tvHome)
val Fragment.tvInventory: TextView get() = view.findSyntheticView(R.id.tvInventory)
val Fragment.tvSettings: TextView get() = view.findSyntheticView(R.id.tvSettings)
val Fragment.unreadNotificationsCount: TextView get() = view.findSyntheticView(R.id.unreadNotificationsCount)
/**
 * Declared ViewPager2; a view of another class under R.id.vpPages throws ClassCastException as the
 * getter returns.
 */
val Fragment.vpPages: ViewPager2 get() = view.findSyntheticView(R.id.vpPages)
