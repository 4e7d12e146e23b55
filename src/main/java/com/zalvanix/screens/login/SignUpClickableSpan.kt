/*
 * A clickable text span that, when tapped, sends the sign-up navigation action with the fragment's
 * kamasysData through the view model's subscriptions. It draws its text black and underlined.
 */
package com.zalvanix.screens.login

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zalvanix.R
import java.lang.ref.WeakReference

internal class SignUpClickableSpan(
  private val fragment: LoginFragment, private val activityRef: WeakReference<out Activity>
) : ClickableSpan() {
  override fun onClick(widget: View) {
    fragment.viewModel.subscriptions.send(
        LoginFragmentDirections.ShowSignUpScreen(fragment.navArgs.kamasysData)
    )
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    // The activity is held only weakly; once it is gone, the span keeps the default styling set by
    // super.
    val activity = activityRef.get() ?: return
    ds.color = ContextCompat.getColor(activity, R.color.colorBlack)
    ds.isUnderlineText = true
  }
}
