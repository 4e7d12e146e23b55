/*
 * Records navigation requests as Action values instead of performing them, and appends each one to
 * actions in call order. navigate stores the directions' action id and arguments as a
 * NavigationAction with null options and extras. popBackStack is recorded as Back with a null
 * destination and popDestination false.
 */
package navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

internal class QueuingNavigator : navigation.Navigator {
    
    var actions: List<ViewModelNavigator.Action> = emptyList()
        private set
    
    override fun navigate(directions: NavDirections) {
        navigateTo(directions.actionId, directions.arguments)
    }
    
    override fun navigateTo(@IdRes resId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        actions += ViewModelNavigator.Action.NavigationAction(resId, args, navOptions, navigatorExtras)
    }
    
    override fun popBackStack() {
        popBackStackTo(null)
    }
    
    override fun popBackStackTo(destinationId: Int?, popDestination: Boolean) {
        actions += ViewModelNavigator.Action.Back(destinationId, popDestination)
    }
}
