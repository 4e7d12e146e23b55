package com.zalvanix.screens.feedback.thanks

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** The app's store page, where the review is written. */
object AppReviewScreen {
    fun createIntent(fragment: Fragment): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.requireContext().packageName))
}
