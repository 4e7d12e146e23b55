/*
 * Looks up the back-stack entry for destination id index through the dialog's NavController on
 * each call; getBackStackEntry throws if that destination is not on the stack.
 */
package ui.base

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class DialogBackStackEntryProvider(private val dialog: AnalyticsDialogFragment, private val index: Int) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return dialog.findNavController().getBackStackEntry(index)
    }
}
