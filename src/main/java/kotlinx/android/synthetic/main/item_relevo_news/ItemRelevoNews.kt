/*
 * LayoutContainer getters for the news item's views, each found by id under the holder's
 * containerView at every read.
 */
package kotlinx.android.synthetic.main.item_relevo_news

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.zalvanix.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.extensions.findSyntheticView

// Views of layout/item_relevo_news.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val LayoutContainer.cvRelevoNews: CardView get() = containerView.findSyntheticView(R.id.cvRelevoNews)
/**
 * Declared ImageView; a view of another class under this id throws ClassCastException as the
 * getter returns.
 */
val LayoutContainer.ivRelevoNews: ImageView get() = containerView.findSyntheticView(R.id.ivRelevoNews)
val LayoutContainer.tvSubTitle: TextView get() = containerView.findSyntheticView(R.id.tvSubTitle)
val LayoutContainer.tvTitle: TextView get() = containerView.findSyntheticView(R.id.tvTitle)
