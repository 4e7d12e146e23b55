/*
 * Builds the navigation actions the profile screen can fire. One carries a user id as an argument;
 * the others are plain action ids with no arguments.
 */
package com.zalvanix.screens.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvanix.R

class ProfileFragmentDirections {

    data class ShowMyQrCodeDialog(val relevoUserId: String) : NavDirections {
        override val actionId: Int = R.id.showMyQrCodeDialog

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The destination has to read the id under this same key. A fresh Bundle is built
                // each time arguments is read.
                bundle.putString("relevoUserId", this.relevoUserId)
                return bundle
            }
    }

    /**
     * It is a named companion, so callers write ProfileFragmentDirections.showLogoutDialogue()
     * without creating an instance.
     */
    companion object ActionsFactory {
        fun showMyQrCodeDialog(relevoUserId: String): NavDirections =
            ShowMyQrCodeDialog(relevoUserId)

        /** Opens the QR dialog of [relevoUserId] once the profile screen is shown. */
        fun allowToShowProfileScreen(relevoUserId: String): NavDirections = ShowMyQrCodeDialog(relevoUserId)

        fun showLogoutDialogue(): NavDirections = ActionOnlyNavDirections(R.id.showLogoutDialog)

        fun showAddPaymentDialog(): NavDirections = ActionOnlyNavDirections(R.id.showAddPaymentMethodScreen)

        fun showDeleteDialog(): NavDirections = ActionOnlyNavDirections(R.id.showDeleteDialog)

        fun showNotificationsProfileDialog(): NavDirections = ActionOnlyNavDirections(R.id.showNotificationsProfileDialog)
    }
}
