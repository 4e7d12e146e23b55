/*
 * Gives the slf4j Logger short default methods, each forwarding one message to an slf4j level
 * method, so implementations supply only Logger's own methods.
 */
package jh

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlin.coroutines.CoroutineContext
import org.slf4j.Logger

/**
 * The app's slf4j logger, with the short calls the code makes beside the slf4j ones.
 */
interface b_2 : Logger {
    fun e(message: String) = info(message)

    fun j(message: String) = debug(message)

    fun b(message: String) = error(message)

    fun log(message: String) = info(message)

    fun logError(message: String) = error(message)

    fun d(message: String, error: Throwable?) = error(message, error)

    fun l(format: String, argument: Any?) = debug(format, argument)

    fun k(format: String, vararg arguments: Any?) = warn(format, *arguments)

    /**
     * The arguments fill the {} placeholders in order, so 12 and true yield "Pop back stack to
     * destinationId=12 popDestination=true".
     */
    fun g(destinationId: Int, popDestination: Boolean) =
        debug("Pop back stack to destinationId={} popDestination={}", destinationId, popDestination)

    fun i(resId: Int, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
        debug("Navigate to resId={} args={} navOptions={} navigatorExtras={}", resId, args, navOptions, navigatorExtras)

    /**
     * slf4j fills the single {} with the context and, because the trailing argument is a
     * Throwable, logs it as the exception with its stack trace.
     */
    fun exception(context: CoroutineContext, error: Throwable) =
        error("Uncaught exception in coroutine context={}", context, error)
}
