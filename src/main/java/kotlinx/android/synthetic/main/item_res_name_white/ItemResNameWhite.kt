package kotlinx.android.synthetic.main.item_res_name_white

import android.view.View
import android.widget.TextView
import com.zalvanix.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.extensions.findSyntheticView

// Views of layout/item_res_name_white.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val LayoutContainer.ivLine: View get() = containerView.findSyntheticView(R.id.ivLine)
val LayoutContainer.tvCount: TextView get() = containerView.findSyntheticView(R.id.tvCount)
val LayoutContainer.tvName: TextView get() = containerView.findSyntheticView(R.id.tvName)
