/*
 * Shows the thanks dialog that follows sent feedback, reading the event key and the emoji rating
 * from its navigation arguments. A VERY_POSITIVE rating turns the screen into a review prompt: the
 * continue button copies a review message to the clipboard, starts the activity from
 * AppReviewScreen.createIntent and closes the dialog. Any other rating shows a plain thanks, and
 * the subtitle appears only for the first_borrow event. The close button dismisses the dialog in
 * every case.
 */
package com.zalvanix.screens.feedback.thanks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.zalvanix.R
import com.zalvanix.screens.feedback.emoji.EmojiRating
import com.zalvanix.screens.feedback.emoji.EventKey
import kotlinx.android.synthetic.main.dialog_thanks_for_feedback.*
import ui.base.AnalyticsDialogFragment

class ThanksForFeedbackDialog : AnalyticsDialogFragment() {

    // Parsed from the fragment arguments on every access
    private val navArgs: ThanksForFeedbackDialogArgs
        get() = navArgs<ThanksForFeedbackDialogArgs>().value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_thanks_for_feedback, container, false)

    override fun onDestroyView() = super.onDestroyView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same VERY_POSITIVE check is repeated in the click listener, so the text set here and
        // the action on click must be changed together.
        if (navArgs.emojiRating == EmojiRating.VERY_POSITIVE) {
            continueButton.setText(R.string.write_review)
            title.setText(R.string.you_are_a_fan_of_reusable_to_go)
            subtitle.setText(R.string.write_review_description)
        } else {
            continueButton.setText(R.string.continuee)
            title.setText(R.string.thanks_for_feedback)
            subtitle.setText(R.string.enjoy_your_food_or_drink)
            // Only this branch sets the subtitle's visibility; in the VERY_POSITIVE branch it
            // keeps whatever the layout gives it.
            subtitle.visibility =
                if (navArgs.eventKey == EventKey.first_borrow) View.VISIBLE else View.GONE
        }

        continueButton.setOnClickListener {
            if (navArgs.emojiRating == EmojiRating.VERY_POSITIVE) {
                val clipboard =
                    requireContext().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The clip uses the review_message string as both its label and its text, so the
                // user can paste it into the review.
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        getString(R.string.review_message),
                        getString(R.string.review_message)
                    )
                )
                startActivity(
                    AppReviewScreen.createIntent(
                        this
                    )
                )
                // dismissNow removes the dialog at once, right after the activity start has been
                // requested.
                dismissNow()
            } else {
                dismissNow()
            }
        }
        closeButton.setOnClickListener {
            dismissNow()
        }
    }
}
