package navigation

import androidx.annotation.IdRes
import androidx.navigation.NavDirections

/**
 * The view model's navigator under the names its callers use; QueuingNavigator and
 * WeakNavControllerViewModelNavigator implement it.
 */
interface Navigator : ViewModelNavigator {
    /** Navigates with [directions]. */
    fun send(directions: NavDirections) = navigate(directions)

    /** Leaves the current screen. */
    fun clear() = popBackStack()

    /** Pops back to [destinationId], which stays on the stack unless [popDestination]. */
    fun popBackStack(@IdRes destinationId: Int, popDestination: Boolean = false) = popBackStackTo(destinationId, popDestination)
}
