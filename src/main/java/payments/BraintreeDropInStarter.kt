package payments

import com.braintreepayments.api.l2_2
import com.braintreepayments.api.y1_2
import com.zalvanix.screens.selectPayment.SelectPaymentFragment

class BraintreeDropInStarter(private val fragment: SelectPaymentFragment) : (l2_2, String) -> Unit {

    override operator fun invoke(dropInRequest: l2_2, clientToken: String) {
        // Both require calls throw when the fragment is not attached to an activity.
        y1_2(fragment.requireContext(), clientToken, dropInRequest)
            .a(fragment.requireActivity())

    }

}
