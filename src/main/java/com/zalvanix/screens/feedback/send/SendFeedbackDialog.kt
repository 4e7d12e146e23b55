/*
 * Shows a dialog where the user picks a feedback tag, and may type a message, about an event they
 * already rated, then sends it or closes. On view creation it builds the view model, observes its
 * state to redraw the progress bar, message and chips, and starts loading the tags for the event
 * and rating taken from the navigation arguments. Chip clicks and text edits write new state
 * copies, which the observer then renders again. A dismissal without a completed send falls back
 * to sending the rating alone.
 */
package com.zalvanix.screens.feedback.send

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.AnalyticsDialogFragment
import com.google.android.material.chip.Chip
import com.zalvanix.R
import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.lifecycle.launchLoading
import com.zalvanix.utils.lifecycle.launchLoadingSingular
import kotlinx.android.synthetic.main.dialog_send_feedback.*
import app.util.AppUtils as UiUtils

class SendFeedbackDialog : AnalyticsDialogFragment() {

    /**
     * Must be assigned before onViewCreated runs, since the view model is built from it there;
     * nothing in this class sets it.
     */
    lateinit var viewModelFactory: ViewModelFactory<SendFeedbackViewModel>
    /**
     * Created in onViewCreated; onDismiss and FeedbackTextWatcher read it, so they depend on that
     * having run.
     */
    lateinit var viewModel: SendFeedbackViewModel

    val navArgs by navArgs<SendFeedbackDialogArgs>()

    /**
     * Runs on every dismissal (close button or any other way) and sends the rating for this event
     * with no tags or message, unless the feedback was already sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (viewModel.feedbackSent) return
        val eventKey = navArgs.eventKey
        val emojiRating = navArgs.emojiRating
        viewModel.launchLoadingSingular(
            block = SendOnlyExperienceFeedbackLambda(
                eventKey = eventKey,
                emojiRating = emojiRating,
                viewModel = viewModel
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel =
            UiUtils.createCalendarViewModel<SendFeedbackViewModel>(
                viewModelProvider = ViewModelProvider(this, viewModelFactory),
                viewModelClass = SendFeedbackViewModel::class.java,
                navController = findNavController(),
                view = this.view,
                firebaseAnalytics = firebaseAnalytics,
            )

        viewModel.liveData.observeWithViewLifecycle { newState ->
            progressBar.visibility = if (newState.isLoading) View.VISIBLE else View.GONE
            UiUtils.setTextIfChanged(feedbackMessage, newState.feedbackMessage)
            // Sending is allowed only once a tag is chosen; a typed message alone does not enable
            // the button.
            sendFeedbackButton.isEnabled = newState.feedbackChips.any { it.isSelected }

            // Chips are rebuilt from scratch on every state change, so the old views must be
            // removed first or each emission would append a duplicate set.
            feedbackChipGroup.removeAllViews()
            feedbackChipGroup.isSingleSelection = false
            feedbackChipGroup.isSelectionRequired = false
            feedbackChipGroup.setChipSpacingVerticalResource(R.dimen.grid05)
            // Each chip's checked state, colour and text style come from the data rather than from
            // the Chip's own toggling, so the state list stays the single source.
            newState.feedbackChips.forEach { chipData ->
                val chip = Chip(requireContext())
                chip.text = chipData.text
                chip.isCheckedIconVisible = false
                chip.isCloseIconVisible = false
                chip.setEnsureMinTouchTargetSize(false)
                chip.isChecked = chipData.isSelected
                chip.chipBackgroundColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        if (chipData.isSelected) R.color.backColor else R.color.lightYellowColor
                    )
                )
                chip.setTextAppearance(if (chipData.isSelected) R.style.SelectedChipTextAppearance else R.style.ChipTextAppearance)
                chip.setOnClickListener {
                    // Selection is made exclusive by rebuilding the list: every chip equal to the
                    // clicked one becomes selected and all others are cleared, so clicking a
                    // selected chip keeps it selected. Equality covers both text and flag, so for
                    // tags [A, A] both unselected, clicking either selects both.
                    viewModel.setLiveValue(viewModel.getLiveValue().copy(feedbackChips = newState.feedbackChips.map {
                        it.copy(
                            isSelected = it == chipData
                        )
                    }))
                }
                feedbackChipGroup.addView(chip)
            }
        }

        val eventKey = navArgs.eventKey
        val emojiRating = navArgs.emojiRating

        // Loads the feedback tags for the current user; a failed request leaves the chips unchanged
        viewModel.launchLoading {
            // Without a current user no request is made and the chips stay as they were.
            val userId = viewModel.sessionDataRepository.getCurrentUser()?.userId ?: return@launchLoading
            val tags = viewModel.optionsRepository.getEmojiFeedbackTags(
                userId = userId,
                event = eventKey,
                rating = emojiRating
            ).getOrNull() ?: return@launchLoading
            // Replaces the whole chip list with fresh unselected chips, so any earlier selection
            // is dropped and the send button is disabled again.
            viewModel.setLiveValue(
                viewModel.getLiveValue().copy(feedbackChips = tags
                    .map { tag -> FeedbackChip(text = tag) })
            )
        }

        // Passes the dialog itself so the watcher can reach viewModel at edit time.
        feedbackMessage.addTextChangedListener(FeedbackTextWatcher(this))

        // Sends the rating with the selected tags and the text; the thanks screen follows on success.
        sendFeedbackButton.setOnClickListener {
            viewModel.sendFeedback(emojiRating, eventKey)
        }

        closeButton.setOnClickListener {
            // dismiss() leads to onDismiss, which sends the rating alone if nothing was sent yet.
            dismiss()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_send_feedback, container, false)


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT = 0
    }

}
