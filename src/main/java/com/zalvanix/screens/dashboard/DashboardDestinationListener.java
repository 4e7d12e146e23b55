/*
 * Reacts to every navigation change and, only when the dashboard destination becomes current, runs
 * at most one pending action recorded as flags on the fragment's session helper. The flags are
 * checked in a fixed priority: showHnsTab first, then switchToInventoryTab, then
 * shouldShowCompleteProfileDialog. The first two launch a continuation on the dashboard view
 * model, while the profile dialog goes through the view model's delayed call. Navigating to any
 * other destination leaves all three flags as they are, so they wait for the dashboard.
 */
package com.zalvanix.screens.dashboard;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.zalvanix.R;

import kotlin.coroutines.EmptyCoroutineContext;

import app.util.AppUtils;

public final class DashboardDestinationListener implements NavController.OnDestinationChangedListener {
    public final DashboardFragment fragment;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        DashboardFragment dashboardFragment = this.fragment;
        int i = DashboardFragment.DEFAULT_TAB_INDEX;
        // Matching on the destination id is what keeps flags set elsewhere alive until the
        // dashboard itself is shown.
        if (destination.getId() == R.id.dashboardFragment) {
            // Only one pending action is handled per return to the dashboard; all flags are reset afterwards.
            if (dashboardFragment.getSessionHelper().showHnsTab) {
                DashboardViewModel viewModel = dashboardFragment.getViewModel();
                ShowHnsTabContinuation continuation = new ShowHnsTabContinuation(viewModel, null);
                // The tab switch is launched as a coroutine in the view model's scope with the
                // empty context, so it finishes after this callback returns.
                AppUtils.launchInViewModelWithContext(viewModel, EmptyCoroutineContext.INSTANCE, continuation);
            } else if (dashboardFragment.getSessionHelper().switchToInventoryTab) {
                DashboardViewModel viewModel2 = dashboardFragment.getViewModel();
                InventorySwitchTabContinuation continuation2 = new InventorySwitchTabContinuation(viewModel2, null);
                AppUtils.launchInViewModelWithContext(viewModel2, EmptyCoroutineContext.INSTANCE, continuation2);
            } else if (dashboardFragment.getSessionHelper().shouldShowCompleteProfileDialog) {
                dashboardFragment.getViewModel().showProfileWithDelay();
            }
            // Because the chain is if/else, a second true flag is lost rather than deferred; e.g.
            // with showHnsTab and switchToInventoryTab both true, only the showHnsTab continuation
            // is launched and the inventory switch is cleared here unused.
            dashboardFragment.getSessionHelper().switchToInventoryTab = false;
            dashboardFragment.getSessionHelper().showHnsTab = false;
            dashboardFragment.getSessionHelper().shouldShowCompleteProfileDialog = false;
        }
    }

    public DashboardDestinationListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
