/*
 * Dismisses whichever dialog its button belongs to. The two shared instances differ only in type,
 * and both branches do the same thing, so either instance works for any dialog.
 */
package com.zalvanix.screens.home;

import android.content.DialogInterface;

import com.zalvanix.screens.listview.ListViewFragment;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * No per-dialog state is held, so one instance serves every dialog; the dialog to close
     * arrives as the callback argument.
     */
    public static final DismissDialogClickListener homeInstance = new DismissDialogClickListener(0);
    public static final DismissDialogClickListener listInstance = new DismissDialogClickListener(1);
    public final int type;

    public DismissDialogClickListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                {
                    int i1 = HomeFragment.ZERO_INDEX;
                    dialogInterface.dismiss();
                    return;
                }
            default:
                {
                    int i1 = ListViewFragment.DEFAULT_FLAG;
                    dialogInterface.dismiss();
                    return;
                }
        }
    }
}
