package com.zalvanix.utils.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Adds view [LifecycleOwner] extensions.
 *
 */
interface HasViewLifecycleOwner {
    /**
     * Should be the view [LifecycleOwner] reference related to self's lifecycle.
     */
    fun getViewLifecycleOwner(): LifecycleOwner

    /**
     * Attaches an observer to this [LiveData] and binds the attached observer to
     * [HasViewLifecycleOwner.viewLifecycleOwner].
     */
    fun <T> LiveData<T>.observe(observer: (value: T) -> Unit) {
        // Each call registers a new wrapper that is not returned, so it is removed only when the
        // owner is destroyed.
        observe(getViewLifecycleOwner(), Observer { observer(it) })
    }

    /** [observe] under the name its callers use. */
    fun <T> LiveData<T>.observeWithViewLifecycle(observer: (value: T) -> Unit) = observe(observer)

    /** The same, with the [LiveData] passed as the first argument. */
    fun <T> observeWithViewLifecycle(liveData: LiveData<T>, observer: Observer<T>) =
        liveData.observe(getViewLifecycleOwner(), observer)

    companion object {
        /** The same, called on the interface with the owner passed first. */
        fun <T> observeWithViewLifecycle(owner: HasViewLifecycleOwner, liveData: LiveData<T>, observer: Observer<T>) =
            owner.observeWithViewLifecycle(liveData, observer)
    }
}
