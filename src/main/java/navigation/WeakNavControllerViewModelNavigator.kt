/*
 * Carries out navigation requests on a NavController that it holds only weakly, so any call made
 * after the controller is collected does nothing. Before it navigates, each request is checked
 * against the current destination, or the graph when there is none. A request that does not
 * resolve is not passed to the controller; instead it goes to the logger together with
 * lastNavigatedAt. That timestamp is set just before each navigation that goes ahead. When an
 * analytics instance is still reachable, directions-based navigation also records the target
 * screen.
 */
package navigation

import android.os.Bundle
import androidx.activity.l_2
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.google.firebase.analytics.FirebaseAnalytics
import app.support.ScreenTracker
import java.lang.ref.WeakReference
import java.util.Date

internal data class WeakNavControllerViewModelNavigator(
    private val navController: WeakReference<NavController>,
    private val analytics: WeakReference<FirebaseAnalytics>
) : navigation.Navigator {
    
    /**
     * A null analytics gives a WeakReference to null, so screen tracking is skipped.
     */
    constructor(navController: NavController, analytics: FirebaseAnalytics?) :
        this(WeakReference(navController), WeakReference(analytics))
    
    @get:VisibleForTesting
    internal var lastNavigatedAt: Date? = null
        private set
    
    private val logger = l_2.e(WeakNavControllerViewModelNavigator::class.java)
    
    override fun navigate(directions: NavDirections) {
        logger.l("Navigate to navDirections={}", directions)
        val navController = navController.get() ?: return
        val currentNode = navController.currentDestination
            ?: navController.graph
        // Directions resolve only through actions on the current node or graph. If a first tap has
        // already moved the controller elsewhere, the action is usually missing and the second
        // request is dropped.
        val action = currentNode.getAction(directions.actionId)
        if (action != null) {
            analytics.get()?.let { ScreenTracker.trackScreen(it, action.destinationId) }
            lastNavigatedAt = Date()
            navController.navigate(directions)
        } else {
            logger.k(
                "Failed to find navDirection.actionId={} in node={}. " +
                    "It can be caused by fast double click and if so should be ignored (lastNavigatedAt={}).",
                directions.actionId,
                currentNode,
                lastNavigatedAt
            )
        }
    }
    
    override fun navigateTo(@IdRes resId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        logger.i(resId, args, navOptions, navigatorExtras)
        val navController = navController.get() ?: return
        val currentNode = navController.currentDestination ?: navController.graph
        
        // resId may be an action id or a destination id: an action found on the current node
        // supplies its destinationId, otherwise resId itself is the target (for example, 42 with
        // no action means destination 42).
        val action = currentNode.getAction(resId)
        val destinationId = action?.destinationId ?: resId
        // The search starts from the node itself if it is a graph, otherwise from its parent, and
        // walks up through enclosing graphs.
        val currentGraph = currentNode as? NavGraph ?: currentNode.parent
        
        val destinationNode = currentGraph?.findNode(destinationId, searchParents = true)
        
        if (destinationNode != null) {
            lastNavigatedAt = Date()
            // The original resId is passed so the controller applies the action's own options when
            // resId is an action.
            navController.navigate(
                resId,
                args,
                navOptions,
                navigatorExtras
            )
        } else {
            logger.k(
                "Cannot find destination for nav resId={} currentNode={} currentGraph={} action={}. " +
                    "It can be caused by fast double click and if so should be ignored (lastNavigatedAt={}).",
                resId,
                currentNode,
                currentGraph,
                action,
                lastNavigatedAt
            )
        }
    }
    
    override fun popBackStack() {
        popBackStackTo(null)
    }
    
    override fun popBackStackTo(destinationId: Int?, popDestination: Boolean) {
        // With an id, the controller pops back to that destination and also removes it when
        // popDestination is true; with null it pops only the top entry.
        if (destinationId != null) {
            logger.g(destinationId, popDestination)
            navController.get()?.popBackStack(destinationId, popDestination)
        } else {
            logger.j("Pop back stack")
            navController.get()?.popBackStack()
        }
    }
}
