/*
 * Navigation action to the profile-created screen that packs the optional KamasysData and the
 * payment-method flag into a new Bundle each time arguments is read.
 */
package com.zalvanix.screens.signupTerms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

data class ShowProfileCreatedSuccessfullyScreen(
    val kamasysData: KamasysData?,
    val isAddedPaymentMethod: Boolean
) : NavDirections {
    override val actionId = R.id.showProfileCreatedSuccessfullyScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // KamasysData is stored as Parcelable if its class implements it, and otherwise as
            // Serializable; a null value is cast and stored as null. A class that is neither makes
            // every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java))
                result.putParcelable("kamasysData", this.kamasysData as Parcelable?)
            else if (Serializable::class.java.isAssignableFrom(KamasysData::class.java))
                result.putSerializable("kamasysData", this.kamasysData as Serializable?)
            else
                throw UnsupportedOperationException(KamasysData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            result.putBoolean("isAddedPaymentMethod", this.isAddedPaymentMethod)
            return result
        }
}
