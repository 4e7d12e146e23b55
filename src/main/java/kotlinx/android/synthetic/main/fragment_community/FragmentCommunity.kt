/*
 * Fragment getters for the community screen's views, resolved by id against the fragment's current
 * view at each read, with no caching.
 */
package kotlinx.android.synthetic.main.fragment_community

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/fragment_community.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.llCalculator: LinearLayout get() = view.findSyntheticView(R.id.llCalculator)
val Fragment.llInviteFriend: LinearLayout get() = view.findSyntheticView(R.id.llInviteFriend)
val Fragment.llTotalUser: LinearLayout get() = view.findSyntheticView(R.id.llTotalUser)
val Fragment.progressBar: ProgressBar get() = view.findSyntheticView(R.id.progressBar)
/**
 * Declared as Spinner; a view of another class under R.id.spin throws ClassCastException when the
 * getter returns.
 */
val Fragment.spin: Spinner get() = view.findSyntheticView(R.id.spin)
/**
 * Same-named getters in other layout packages use the same R.id constant; only the import decides
 * which one a call binds to.
 */
val Fragment.swipeRefresh: SwipeRefreshLayout get() = view.findSyntheticView(R.id.swipeRefresh)
val Fragment.tvScore: TextView get() = view.findSyntheticView(R.id.tvScore)
val Fragment.tvSum: TextView get() = view.findSyntheticView(R.id.tvSum)
val Fragment.tvTotalUsers: TextView get() = view.findSyntheticView(R.id.tvTotalUsers)
