/*
 * Fragment getters for the thanks-for-feedback dialog's views, each found by id in the fragment's
 * view on every read.
 */
package kotlinx.android.synthetic.main.dialog_thanks_for_feedback

import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/dialog_thanks_for_feedback.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.closeButton: ImageButton get() = view.findSyntheticView(R.id.closeButton)
val Fragment.continueButton: Button get() = view.findSyntheticView(R.id.continueButton)
val Fragment.subtitle: TextView get() = view.findSyntheticView(R.id.subtitle)
/**
 * Being extensions, title and subtitle apply to any Fragment once imported, whether or not its
 * layout has these ids.
 */
val Fragment.title: TextView get() = view.findSyntheticView(R.id.title)
