/*
 * Copies the phone number of the currently selected restaurant to the system clipboard on a long
 * press, then shows a short "copied" message. Type 0 takes the selection from the home fragment's
 * view model state; any other type takes the list-selected restaurant from a list view fragment.
 * The host is cast without a check, so it must match the type given.
 */
package com.zalvanix.screens.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import ui.base.BaseFragment;

import com.zalvanix.R;
import com.zalvanix.domain.models.RelevoRestaurant;
import com.zalvanix.screens.listview.ListViewFragment;

import message.MessageUtils;

public final class CopyPhoneLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final BaseFragment host;

    public CopyPhoneLongClickListener(BaseFragment baseFragment, int i) {
        this.type = i;
        this.host = baseFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Any nonzero type takes the list path; e.g. a HomeFragment host created with type 1
        // throws ClassCastException on the first long press.
        switch (this.type) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.host;
                int i = HomeFragment.ZERO_INDEX;
                ClipboardManager clipboardManager = (ClipboardManager) homeFragment.requireActivity().getSystemService("clipboard");
                String text = homeFragment.getResources().getString(R.string.copied);
                RelevoRestaurant selectedRestaurant = homeFragment.getViewModel().getState().getSelectedRestaurant();
                // The "copied" string is both clip label and toast text; with no selection the
                // clip carries null text and is still set.
                ClipData newPlainText = ClipData.newPlainText(text, selectedRestaurant != null ? selectedRestaurant.getPhoneNumber() : null);
                // Without a clipboard service nothing is copied, yet the "copied" message below
                // still appears.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                MessageUtils.showMessage(homeFragment.requireContext(), R.string.copied);
                // Returning true consumes the long press, so the view does not also perform a
                // click when the finger lifts.
                return true;
            default:
                ListViewFragment listViewFragment = (ListViewFragment) this.host;
                int i2 = ListViewFragment.DEFAULT_FLAG;
                ClipboardManager clipboardManager2 = (ClipboardManager) listViewFragment.requireActivity().getSystemService("clipboard");
                String text2 = listViewFragment.getResources().getString(R.string.copied);
                RelevoRestaurant listSelectedRestaurant = listViewFragment.getViewModel().getState().getListSelectedRestaurant();
                ClipData newPlainText2 = ClipData.newPlainText(text2, listSelectedRestaurant != null ? listSelectedRestaurant.getPhoneNumber() : null);
                if (clipboardManager2 != null) {
                    clipboardManager2.setPrimaryClip(newPlainText2);
                }
                // Same sequence as the home branch, but the number comes from
                // getListSelectedRestaurant of the list view fragment's state.
                MessageUtils.showMessage(listViewFragment.requireContext(), R.string.copied);
                return true;
        }
    }
}
