/*
 * Shows a five-emoji rating dialog. It builds its view model and seeds it with the event key from
 * the navigation arguments. It then renders the screen data and forwards each emoji tap as a
 * rating, and the view model picks the next screen.
 */
package com.zalvanix.screens.feedback.emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.AnalyticsDialogFragment
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import kotlinx.android.synthetic.main.dialog_emoji_feedback.*
import app.util.AppUtils.Companion.createViewModel as createCalendarViewModel

class EmojiFeedbackDialog : AnalyticsDialogFragment() {

    lateinit var viewModelFactory: ViewModelFactory<EmojiFeedbackViewModel>

    lateinit var viewModel: EmojiFeedbackViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_emoji_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist first, because the steps below write into its liveValue and
        // observe its liveData.
        viewModel = ViewModelProvider(this, viewModelFactory).createCalendarViewModel(
            EmojiFeedbackViewModel::class.java, findNavController(), this.view, firebaseAnalytics
        )
        val args by navArgs<EmojiFeedbackDialogArgs>()
        // The key has to be copied in before any tap, since the view model's navigate helpers
        // return without navigating while eventKey is still null.
        viewModel.liveValue = viewModel.liveValue.copy(eventKey = args.eventKey)

        viewModel.liveData.observeWithViewLifecycle {
            progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE

            // A null eventKey, which is the screen data's default, falls to the else branch and
            // gets the generic title.
            emojiTitle.setText(when (it.eventKey) {
                EventKey.first_borrow -> R.string.how_was_your_first_borrow
                EventKey.first_return -> R.string.how_was_your_first_return
                else -> {
                    R.string.my_relevo_experience
                }
            })
        }

        // Taps map left to right onto ascending ratings: emoji1 is VERY_BAD (rate 0) and emoji5 is
        // VERY_POSITIVE (rate 100).
        emoji1.setOnClickListener { viewModel.setRating(EmojiRating.VERY_BAD) }
        emoji2.setOnClickListener { viewModel.setRating(EmojiRating.BAD) }
        emoji3.setOnClickListener { viewModel.setRating(EmojiRating.NEUTRAL) }
        emoji4.setOnClickListener { viewModel.setRating(EmojiRating.POSITIVE) }
        emoji5.setOnClickListener { viewModel.setRating(EmojiRating.VERY_POSITIVE) }

        closeButton.setOnClickListener { dismiss() }

    }
}
