/*
 * LayoutContainer getters for the level item's views, found by id under the holder's containerView
 * on every read.
 */
package kotlinx.android.synthetic.main.item_levels

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvanix.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.extensions.findSyntheticView

// Views of layout/item_levels.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val LayoutContainer.ivLevelIcon: ImageView get() = containerView.findSyntheticView(R.id.ivLevelIcon)
/**
 * The lookup starts at containerView, so it depends on the holder, not on any fragment.
 */
val LayoutContainer.llLocks: LinearLayout get() = containerView.findSyntheticView(R.id.llLocks)
val LayoutContainer.tvLevelTitle: TextView get() = containerView.findSyntheticView(R.id.tvLevelTitle)
