package com.zalvanix.screens.scan;

import com.zalvanix.R;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ScanNavigationListener implements NavController.OnDestinationChangedListener {
    public final ScanFragment this$0;

    /**
     * Holds the fragment whose view model receives the flag; calls arrive only after the listener
     * is added to a NavController.
     */
    public ScanNavigationListener(ScanFragment scanFragment) {
        this.this$0 = scanFragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int noFlags = ScanFragment.ZERO_INDEX;
        // the flag is set only while the scan screen is the current destination
        if (destination.getId() == R.id.scanFragment) {
            this.this$0.getViewModel().setFlag(true);
        } else {
            this.this$0.getViewModel().setFlag(false);
        }
    }
}
