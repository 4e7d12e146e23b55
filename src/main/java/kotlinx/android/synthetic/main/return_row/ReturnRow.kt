package kotlinx.android.synthetic.main.return_row

import android.widget.ImageView
import android.widget.TextView
import com.zalvanix.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.extensions.findSyntheticView

// Views of layout/return_row.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val LayoutContainer.ivProduct: ImageView get() = containerView.findSyntheticView(R.id.ivProduct)
val LayoutContainer.tvComponentName: TextView get() = containerView.findSyntheticView(R.id.tvComponentName)
val LayoutContainer.tvRestaurantName: TextView get() = containerView.findSyntheticView(R.id.tvRestaurantName)
