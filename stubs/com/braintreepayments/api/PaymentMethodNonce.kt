// Stand-in for Braintree's PaymentMethodNonce (com.braintreepayments.api:braintree-core), which is not served here; field under its R8 name.
package com.braintreepayments.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** t: the nonce string. */
@Parcelize
class PaymentMethodNonce(@JvmField val t: String) : Parcelable
