/*
 * Adapts a SelectPaymentFragment into the (DropInRequest, String) callback that
 * PaymentsViewModel.configureDropIn takes.
 */
package payments

import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInClient
import com.zalvanix.screens.selectPayment.SelectPaymentFragment

class BraintreeDropInLauncher(private val fragment: SelectPaymentFragment) : (DropInRequest, String) -> Unit {

    override operator fun invoke(dropInRequest: DropInRequest, clientToken: String) {
        // requireContext and requireActivity throw if the fragment is detached; a new DropInClient
        // is built on every call.
        DropInClient(fragment.requireContext(), clientToken, dropInRequest)
            .a(fragment.requireActivity())
    }

}
