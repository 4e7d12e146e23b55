/*
 * Immutable dashboard state; withIsLoading returns a copy that changes only the loading flag and
 * keeps the menu, connectivity and notification count.
 */
package com.zalvanix.screens.dashboard

import com.zalvanix.utils.lifecycle.LoadingIndicator

data class DashboardScreenData(
   val selectedMenu: Int = 0,
   val isInternet: Boolean = true,
   val notificationCount: Int = 0,
   override val isLoading: Boolean = false
): LoadingIndicator<DashboardScreenData> {
   override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
