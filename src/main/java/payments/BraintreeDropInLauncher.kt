package payments

import com.braintreepayments.api.l2_2
import com.braintreepayments.api.y1_2
import com.zalvanix.screens.selectPayment.SelectPaymentFragment

class BraintreeDropInLauncher(private val fragment: SelectPaymentFragment) : (l2_2, String) -> Unit {

    override operator fun invoke(dropInRequest: l2_2, clientToken: String) {
        // requireContext and requireActivity throw if the fragment is detached, so call only while
        // attached.
        y1_2(fragment.requireContext(), clientToken, dropInRequest)
            .a(fragment.requireActivity())
    }

}
