/*
 * Describes navigation to the SEPA sign-up payment screen, pairing its action id with a bundle
 * that carries the global flag and the optional kamasys data.
 */
package com.zalvanix.screens.signupPayment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData

import java.io.Serializable

data class ShowSignUpSepaPaymentScreen(val isGlobal: Boolean, val kamasysData: KamasysData?) :
    NavDirections {
    override val actionId: Int get() = R.id.showSignUpSepaPaymentScreen

    /**
     * A new bundle is built on every read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("isGlobal", this.isGlobal)
        // The check is on the class, not the value, so it runs even for null. A Parcelable class
        // is stored with putParcelable, otherwise a Serializable one with putSerializable, and a
        // class that is neither throws. A null value is stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java)) {
            result.putParcelable("kamasysData", this.kamasysData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
            result.putSerializable("kamasysData", this.kamasysData as Serializable?)
        } else {
            throw UnsupportedOperationException(
                KamasysData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
