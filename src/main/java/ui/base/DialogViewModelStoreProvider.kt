/*
 * Returns the ViewModelStore of a lazily resolved back-stack entry, which is looked up on first
 * use and reused after that.
 */
package ui.base

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class DialogViewModelStoreProvider(private val backStackEntryLazy: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntryLazy.value.viewModelStore
    }
}
