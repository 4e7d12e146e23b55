/*
 * Builds a drop-in client from the fragment's context, a client token and a request, then passes
 * it the fragment's activity.
 */
package com.zalvanix.screens.signupPayment

import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInRequest

class SetupDropInLauncher(private val fragment: SignUpPaymentFragment) : (DropInRequest, String) -> Unit {
    override fun invoke(dropInRequest: DropInRequest, token: String) {
        // requireContext and requireActivity throw if the fragment is not attached, so invoke this
        // only while it is.
        val dropInClient = DropInClient(fragment.requireContext(), token, dropInRequest)
        dropInClient.a(fragment.requireActivity())
    }
}
