/*
 * Contract for classes that expose a CoroutineExceptionHandler for their coroutines to use.
 */
package ui.base

import kotlinx.coroutines.CoroutineExceptionHandler

interface ExceptionHandlerOwner {
    val exceptionHandler: CoroutineExceptionHandler
}
