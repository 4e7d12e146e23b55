/*
 * Factory that gives ViewModelProvider whatever the injected Provider returns, whatever class is
 * asked for, plus a reified shortcut that calls create with the type's class.
 */
package com.zalvanix.utils.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Returns the [ViewModel] supplied by [viewModel], whatever class is requested.
 *
 */
class ViewModelFactory<out VM : ViewModel>(
    private val viewModel: Provider<VM>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel.get() as T
    }
}

/**
 * The class passed is T's own class, so the call needs no Class argument.
 */
inline fun <reified T : ViewModel> ViewModelFactory<T>.create(): T {
    return create(T::class.java)
}
