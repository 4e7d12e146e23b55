package navigation

import android.os.Bundle
import androidx.annotation.IdRes

/** Navigates to the destination or action [destinationId], passing [args]. */
fun ViewModelNavigator.navigateToDestination(@IdRes destinationId: Int, args: Bundle? = null) =
    navigateTo(destinationId, args)

/** The same, with the navigator passed first. */
@JvmName("navigateToDestinationWith")
fun navigateToDestination(navigator: ViewModelNavigator, @IdRes destinationId: Int, args: Bundle?) =
    navigator.navigateToDestination(destinationId, args)
