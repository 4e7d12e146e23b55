package com.zalvanix.utils.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Adds [LifecycleOwner] extensions.
 */
interface HasLifecycleOwner {
    /**
     * Should be the [LifecycleOwner] reference related to self's lifecycle.
     */
    val lifecycleOwner: LifecycleOwner

    /**
     * Attaches an observer to this [LiveData] and binds the attached observer to
     * [HasLifecycleOwner.lifecycleOwner].
     */
    fun <T> LiveData<T>.observe(observer: (value: T) -> Unit): Observer<T> {
        val liveDataObserver = Observer<T> { observer(it) }
        observe(lifecycleOwner, liveDataObserver)
        // The observer is returned so callers can remove it early; otherwise LiveData drops it
        // when lifecycleOwner is destroyed.
        return liveDataObserver
    }
}
