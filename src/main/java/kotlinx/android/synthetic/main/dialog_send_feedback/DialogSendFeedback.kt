/*
 * Fragment getters for the send-feedback dialog's views, each one resolving its id against the
 * fragment's view on every read.
 */
package kotlinx.android.synthetic.main.dialog_send_feedback

import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/dialog_send_feedback.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.closeButton: ImageButton get() = view.findSyntheticView(R.id.closeButton)
val Fragment.feedbackChipGroup: ChipGroup get() = view.findSyntheticView(R.id.feedbackChipGroup)
/**
 * Each read searches the tree again, so code reading the message several times repeats the lookup;
 * a local variable avoids that.
 */
val Fragment.feedbackMessage: TextInputEditText get() = view.findSyntheticView(R.id.feedbackMessage)
val Fragment.progressBar: ProgressBar get() = view.findSyntheticView(R.id.progressBar)
val Fragment.sendFeedbackButton: Button get() = view.findSyntheticView(R.id.sendFeedbackButton)
