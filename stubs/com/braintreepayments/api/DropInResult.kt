// Stand-in for Braintree Drop-in's DropInResult (com.braintreepayments.api:drop-in), which is not served here; members under their R8 names.
package com.braintreepayments.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** x: the payment method nonce; t: the device data. */
@Parcelize
class DropInResult(@JvmField var x: PaymentMethodNonce? = null, @JvmField var t: String? = null) : Parcelable {
    /** setPaymentMethodNonce. */
    fun a(nonce: PaymentMethodNonce?) {
        x = nonce
    }
}
