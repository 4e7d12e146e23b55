package com.zalvanix.screens.profile;

import android.view.View;

import links.ScanLinkType;

/**
 * Stateless, so the shared INSTANCE hides the keyboard and then moves focus to the clicked view.
 */
public final class HideKeyboardClickListener implements View.OnClickListener {
    public static final HideKeyboardClickListener INSTANCE = new HideKeyboardClickListener();

    @Override
    public final void onClick(View view) {
        int noFlags = ProfileFragment.NO_FLAGS;
        ScanLinkType.hideKeyboard(view);
        view.requestFocus();
    }
}
