/*
 * Click handler that asks the dashboard fragment to open its scanner, passing null.
 */
package com.zalvanix.screens.dashboard

import android.view.View

class DashboardRefreshAction(
   val fragment: DashboardFragment
) : (View) -> Unit {
   override operator fun invoke(v: View) {
      fragment.openScanner(null)
   }
}
