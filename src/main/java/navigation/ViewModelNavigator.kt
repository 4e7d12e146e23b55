/*
 * Navigation contract with forward moves by directions or by id and back-stack pops. Its nested
 * Action types describe each request as a value, so a recorder can hold the requests in a list and
 * compare them later.
 */
package navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

interface ViewModelNavigator {
    /** Navigate using provided directions */
    fun navigate(directions: NavDirections)
    
    /** Navigate to a route by id */
    fun navigateTo(
        @IdRes resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null
    )
    
    /**
     * QueuingNavigator records this call as Back(null, false).
     */
    fun popBackStack()
    
    /**
     * @see ViewModelNavigator.popBackStack
     */
    fun popBackStackTo(@IdRes destinationId: Int?, popDestination: Boolean = false)
    
    /** Navigation actions as recorded by a queuing navigator */
    sealed class Action {
        data class NavigationAction(
            @IdRes val resId: Int,
            val args: Bundle? = null,
            val navOptions: NavOptions? = null,
            val navigatorExtras: Navigator.Extras? = null
        ) : Action()
        
        // A null destinationId stands for a plain single pop; with an id, popDestination tells
        // whether that destination itself is removed too.
        data class Back(
            @IdRes val destinationId: Int?,
            val popDestination: Boolean
        ) : Action()
    }
}
