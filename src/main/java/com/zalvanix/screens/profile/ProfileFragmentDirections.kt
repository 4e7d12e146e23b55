package com.zalvanix.screens.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

class ProfileFragmentDirections {

    /**
     * The destination reads relevoUserId under the same key as the argument.
     */
    data class ShowMyQrCodeDialog(val relevoUserId: String) : NavDirections {
        override val actionId: Int = R.id.showMyQrCodeDialog

        /**
         * A new Bundle is built on every read.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("relevoUserId", this.relevoUserId)
                return bundle
            }
    }

    companion object ActionsFactory {
        fun showMyQrCodeDialog(relevoUserId: String): NavDirections =
            ShowMyQrCodeDialog(relevoUserId)
    }
}
