/*
 * Shows a dialog from a prepared AlertDialog.Builder on click; every tap calls show, which builds
 * and displays a new dialog from the same settings. The two type branches behave the same.
 */
package com.zalvanix.screens.home;

import android.app.AlertDialog;
import android.view.View;

import com.zalvanix.screens.listview.ListViewFragment;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog.Builder builder;

    public ShowDialogClickListener(AlertDialog.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    AlertDialog.Builder builder = this.builder;
                    int i = HomeFragment.ZERO_INDEX;
                    // Builder.show creates a fresh AlertDialog each time, so the builder can be
                    // reused for any number of clicks.
                    builder.show();
                    return;
                }
            default:
                {
                    AlertDialog.Builder builder = this.builder;
                    int i = ListViewFragment.DEFAULT_FLAG;
                    builder.show();
                    return;
                }
        }
    }
}
