/*
 * Describes the navigation action to showExtendRelevoDialog, passing relevoItemId as an Int under
 * the key of the same name. equals and hashCode come from the data class.
 */
package app.nav.inventory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

data class ShowExtendRelevoDialogArgs(
    val relevoItemId: Int
) : NavDirections {
    override val actionId: Int get() = R.id.showExtendRelevoDialog

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("relevoItemId", this.relevoItemId)
        return result
    }

    override fun toString(): String {
        return "ShowExtendRelevoDialog(relevoItemId=$relevoItemId)"
    }
}
