/*
 * Fragment getters that find the forgot-password dialog's views by id in the fragment's view at
 * each read.
 */
package kotlinx.android.synthetic.main.dialog_forgot_password

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/dialog_forgot_password.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.etEmail: TextInputEditText get() = view.findSyntheticView(R.id.etEmail)
val Fragment.ivCross: ImageView get() = view.findSyntheticView(R.id.ivCross)
val Fragment.progressBar: ProgressBar get() = view.findSyntheticView(R.id.progressBar)
/**
 * Declared as Button, so the view under tvSend must be a Button or a subclass, or the return cast
 * throws.
 */
val Fragment.tvSend: Button get() = view.findSyntheticView(R.id.tvSend)
