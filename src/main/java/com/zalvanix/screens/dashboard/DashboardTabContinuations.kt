package com.zalvanix.screens.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Switches the dashboard to the nature-score tab (launched by [DashboardDestinationListener]). */
class ShowHnsTabContinuation(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showHnsTab()
    }
}

/** Switches the dashboard to the active-items tab (index 1 in DashboardPagerAdapter). */
class InventorySwitchTabContinuation(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setSelectedTab(1)
    }
}
