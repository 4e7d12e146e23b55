/*
 * Has the same body as BraintreeDropInLauncher: it turns a fragment into the drop-in callback
 * configureDropIn expects.
 */
package payments

import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInClient
import com.zalvanix.screens.selectPayment.SelectPaymentFragment

class BraintreeDropInStarter(private val fragment: SelectPaymentFragment) : (DropInRequest, String) -> Unit {

    override operator fun invoke(dropInRequest: DropInRequest, clientToken: String) {
        // This needs an attached fragment, since both require calls throw otherwise.
        DropInClient(fragment.requireContext(), clientToken, dropInRequest)
            .a(fragment.requireActivity())

    }

}
