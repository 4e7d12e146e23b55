/*
 * Fragment getters for the notifications layout's views, resolved against the fragment's current
 * view by id on every read.
 */
package kotlinx.android.synthetic.main.fragment_notifications

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvanix.R
import com.zalvanix.customViews.NoInternetConnectionView
import kotlinx.android.extensions.findSyntheticView

// Views of layout/fragment_notifications.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.ivBack: ImageView get() = view.findSyntheticView(R.id.ivBack)
/**
 * Several layout packages declare this same getter with the same id; the import chosen is what a
 * call binds to.
 */
val Fragment.noInternetConnectionView: NoInternetConnectionView get() = view.findSyntheticView(R.id.noInternetConnectionView)
val Fragment.progressBar: ProgressBar get() = view.findSyntheticView(R.id.progressBar)
val Fragment.rvNotifications: RecyclerView get() = view.findSyntheticView(R.id.rvNotifications)
val Fragment.swipeRefresh: SwipeRefreshLayout get() = view.findSyntheticView(R.id.swipeRefresh)
val Fragment.tvNoDataFound: TextView get() = view.findSyntheticView(R.id.tvNoDataFound)
/**
 * tvTitle also exists under item_relevo_news, but that one extends LayoutContainer, so the
 * receiver type keeps the two apart.
 */
val Fragment.tvTitle: TextView get() = view.findSyntheticView(R.id.tvTitle)
val Fragment.viewStatusBar: View get() = view.findSyntheticView(R.id.viewStatusBar)
