/*
 * Fragment getters for the notification dialog's views, found by id in the fragment's current view
 * whenever read.
 */
package kotlinx.android.synthetic.main.dialog_notification

import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/dialog_notification.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.notificationBody: TextView get() = view.findSyntheticView(R.id.notificationBody)
/**
 * findViewById searches the fragment's whole view tree depth-first, so if two views share this id
 * the first one reached is returned.
 */
val Fragment.notificationButton: Button get() = view.findSyntheticView(R.id.notificationButton)
val Fragment.notificationClose: ImageButton get() = view.findSyntheticView(R.id.notificationClose)
/**
 * Typed ImageView; a view of another class under this id fails the cast on return.
 */
val Fragment.notificationImage: ImageView get() = view.findSyntheticView(R.id.notificationImage)
val Fragment.notificationTitle: TextView get() = view.findSyntheticView(R.id.notificationTitle)
val Fragment.progressBar: ProgressBar get() = view.findSyntheticView(R.id.progressBar)
