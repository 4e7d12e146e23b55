/*
 * Fragment getters for the emoji feedback dialog's views; each read looks its id up again in the
 * fragment's current view, with nothing cached.
 */
package kotlinx.android.synthetic.main.dialog_emoji_feedback

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/dialog_emoji_feedback.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.closeButton: ImageButton get() = view.findSyntheticView(R.id.closeButton)
/**
 * Each getter returns through a cast to its declared class, so a view of another class under this
 * id throws ClassCastException.
 */
val Fragment.emoji1: ImageView get() = view.findSyntheticView(R.id.emoji1)
val Fragment.emoji2: ImageView get() = view.findSyntheticView(R.id.emoji2)
val Fragment.emoji3: ImageView get() = view.findSyntheticView(R.id.emoji3)
val Fragment.emoji4: ImageView get() = view.findSyntheticView(R.id.emoji4)
val Fragment.emoji5: ImageView get() = view.findSyntheticView(R.id.emoji5)
val Fragment.emojiTitle: TextView get() = view.findSyntheticView(R.id.emojiTitle)
/**
 * R.id.progressBar is one constant, so same-named getters in other layout packages find the same
 * view in a given fragment.
 */
val Fragment.progressBar: ProgressBar get() = view.findSyntheticView(R.id.progressBar)
