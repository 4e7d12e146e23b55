/*
 * Defines state that carries a loading flag, and ViewModel launchers that set the flag in
 * liveValue while a coroutine block runs and clear it afterwards. State types return updated
 * copies through withIsLoading, and each launch runs through launchInViewModelWithContext with the
 * given context.
 */
package com.zalvanix.utils.lifecycle

import app.util.AppUtils.Companion.launchInViewModelWithContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ui.base.LiveDataViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Used for classes that perform operations, related to the [isLoading] state.
 *
 */
interface LoadingIndicator<out T> {
    /**
     * Represents the [LoadingIndicator] state.
     */
    val isLoading: Boolean

    /**
     * Returns a copy of [T] object with updated [isLoading] value.
     */
    fun withIsLoading(isLoading: Boolean): T
}

fun <T : LoadingIndicator<T>> LiveDataViewModel<T>.launchLoading(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchInViewModelWithContext(context) {
    try {
        liveValue = liveValue.withIsLoading(true)
        block()
    } finally {
        // Runs even if block throws or the job is cancelled; liveValue is read again here, so
        // state set inside block is kept and only the flag changes.
        liveValue = liveValue.withIsLoading(false)
    }
}

fun <T : LoadingIndicator<T>> LiveDataViewModel<T>.launchLoadingSingular(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchInViewModelWithContext(context) {
    // When a load is already in progress, block is skipped and the early return also skips the
    // finally, so the flag stays set for the running load.
    if(liveValue.isLoading) {
        return@launchInViewModelWithContext
    }
    try {
        liveValue = liveValue.withIsLoading(true)
        block()
    } finally {
        liveValue = liveValue.withIsLoading(false)
    }
}
