package app.nav.inventory

import android.os.Bundle
import telvitor.u_2
import com.zalvanix.R

data class ShowExtendRelevoDialogArgs(
    val relevoItemId: Int
) : u_2 {
    override fun b(): Int = R.id.showExtendRelevoDialog

    /**
     * relevoItemId goes in as an Int under "relevoItemId", with no range check here.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putInt("relevoItemId", this.relevoItemId)
        return result
    }

    override fun toString(): String {
        return "ShowExtendRelevoDialog(relevoItemId=$relevoItemId)"
    }
}
