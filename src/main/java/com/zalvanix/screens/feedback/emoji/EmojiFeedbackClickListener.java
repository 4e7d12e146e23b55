/*
 * Handles two clicks on the emoji feedback dialog with one class, picked by the type given at
 * construction: type 0 records the VERY_BAD rating on the dialog's view model, and any other value
 * closes the dialog through that view model.
 */
package com.zalvanix.screens.feedback.emoji;

import android.view.View;

import ui.base.LiveDataViewModel;

public final class EmojiFeedbackClickListener implements View.OnClickListener {
    public final int type;
    public final EmojiFeedbackDialog dialog;

    public EmojiFeedbackClickListener(EmojiFeedbackDialog emojiFeedbackDialog, int i) {
        this.type = i;
        this.dialog = emojiFeedbackDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type is not range checked; every value other than 0, such as 1 or 7, reaches the default
        // branch and closes.
        switch (this.type) {
            case 0:
                {
                    EmojiFeedbackDialog dialog = this.dialog;
                    int i = EmojiFeedbackDialog.DEFAULT_VALUE;
                    EmojiFeedbackViewModel viewModel = dialog.viewModel;
                    viewModel.onRatingSelected(EmojiRating.VERY_BAD);
                    return;
                }
            default:
                {
                    EmojiFeedbackDialog dialog = this.dialog;
                    int i = EmojiFeedbackDialog.DEFAULT_VALUE;
                    // Reading the same viewModel field as a LiveDataViewModel works because the
                    // dialog's view model is assignable to that type, which provides close.
                    LiveDataViewModel viewModel = dialog.viewModel;
                    viewModel.close();
                    return;
                }
        }
    }
}
