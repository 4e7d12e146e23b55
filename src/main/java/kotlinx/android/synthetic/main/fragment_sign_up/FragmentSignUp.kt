/*
 * Fragment getters for the sign-up layout's views, each found by id in the fragment's current view
 * on every read.
 */
package kotlinx.android.synthetic.main.fragment_sign_up

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalvanix.R
import kotlinx.android.extensions.findSyntheticView

// Views of layout/fragment_sign_up.xml, looked up by id (replaces the removed kotlin-android-extensions plugin).
val Fragment.alreadyRegisteredUser: TextView get() = view.findSyntheticView(R.id.alreadyRegisteredUser)
val Fragment.continueButton: Button get() = view.findSyntheticView(R.id.continueButton)
/**
 * A separate id from emailTextInput, so this returns the TextInputLayout and that getter a
 * different view, the TextInputEditText.
 */
val Fragment.emailInput: TextInputLayout get() = view.findSyntheticView(R.id.emailInput)
val Fragment.emailTextInput: TextInputEditText get() = view.findSyntheticView(R.id.emailTextInput)
val Fragment.loginWithFacebookButton: Button get() = view.findSyntheticView(R.id.loginWithFacebookButton)
val Fragment.loginWithGoogleButton: Button get() = view.findSyntheticView(R.id.loginWithGoogleButton)
/**
 * passwordInput and passwordTextInput likewise resolve two ids to two different views of different
 * classes.
 */
val Fragment.passwordInput: TextInputLayout get() = view.findSyntheticView(R.id.passwordInput)
val Fragment.passwordTextInput: TextInputEditText get() = view.findSyntheticView(R.id.passwordTextInput)
val Fragment.progressBar: ProgressBar get() = view.findSyntheticView(R.id.progressBar)
/**
 * Declared ConstraintLayout; a view of another class under R.id.signUpRoot throws
 * ClassCastException on return.
 */
val Fragment.signUpRoot: ConstraintLayout get() = view.findSyntheticView(R.id.signUpRoot)
