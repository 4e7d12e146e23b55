/*
 * Base view model that gives its subclasses a coroutine exception handler, a snackbar messenger
 * and a navigator. Uncaught coroutine errors that reach exceptionHandler are logged and then
 * reported to Crashlytics; a failure of that report is logged rather than rethrown. retryPolicy
 * and subscriptions start as a MessageCollector and a QueuingNavigator and can be replaced. The
 * alias properties read the current field on each access, so a replacement is seen through every
 * name.
 */
package ui.base

import androidx.activity.l_2
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import navigation.MessageCollector
import navigation.Navigator
import navigation.QueuingNavigator
import navigation.SnackBarMessenger

abstract class BaseViewModel : ViewModel(), ExceptionHandlerOwner {
    val logger = l_2.e(javaClass)

    /**
     * Final, so every subclass reports errors the same way; it only takes effect when a
     * coroutine's context includes it.
     */
    final override val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            logger.exception(context, throwable)
            try {
                FirebaseCrashlytics.getInstance().recordException(throwable)
            } catch (error: Exception) {
                logger.error("Firebase exception: $error")
            }
        }
    }

    var retryPolicy: SnackBarMessenger = MessageCollector()
    var subscriptions: Navigator = QueuingNavigator()

    /** The messenger [retryPolicy] under the names its callers use. */
    var viewFeedback: SnackBarMessenger by this::retryPolicy
    val messages: SnackBarMessenger get() = retryPolicy
    val messageEvents: SnackBarMessenger get() = retryPolicy
    val snackBarMessenger: SnackBarMessenger get() = retryPolicy
    val messenger: SnackBarMessenger get() = retryPolicy

    /** The navigator [subscriptions] under the names its callers use. */
    var eventTracker: Navigator by this::subscriptions
    val navigator: Navigator get() = subscriptions
    val navigation: Navigator get() = subscriptions
    val navigationEvent: Navigator get() = subscriptions
    val navigationCommands: Navigator get() = subscriptions
    val navController: Navigator get() = subscriptions

    /** Shows [message] as an error through the messenger. */
    fun showError(message: String) = retryPolicy.showError(SnackBarMessenger.SimpleLabelProvider(message))

    /** Leaves the current screen. */
    fun navigateBack() = subscriptions.popBackStack()
    fun close() = navigateBack()
}
