package com.zalvanix.screens.scan;

import com.zalvanix.R;

import navigation.NavigationController;
import navigation.NavigationDestination;

/**
 * Keeps the scan view model's flag in step with navigation. This runs on every destination change,
 * so leaving the scan screen clears the flag.
 */
public final class ScanNavigationListener implements NavigationController.DestinationChangeListener {
    public final ScanFragment this$0;

    public ScanNavigationListener(ScanFragment scanFragment) {
        this.this$0 = scanFragment;
    }

    @Override
    public final void onDestinationChange(NavigationController controller, NavigationDestination destination) {
        int noFlags = ScanFragment.NO_FLAGS;
        // the flag is set only while the scan screen is the current destination
        if (destination.id == R.id.scanFragment) {
            this.this$0.getViewModel().setFlag(true);
        } else {
            this.this$0.getViewModel().setFlag(false);
        }
    }
}
