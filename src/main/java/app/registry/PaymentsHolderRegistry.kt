package app.registry

import androidx.lifecycle.MutableLiveData
import com.braintreepayments.api.DropInResult
import com.zalvanix.session.UserRepository
import com.zalvanix.utils.PaymentDetailsResponse
import com.zalvanix.utils.lifecycle.SingleLiveEvent

/**
 * The user's payment details and the Drop-in result, shared by the payment screens and
 * MainActivity (which receives the Drop-in activity result).
 */
class PaymentsHolderRegistry(val sessionStorage: UserRepository) {
    val paymentDetails = MutableLiveData<PaymentDetailsResponse?>()
    val dropInEvent = SingleLiveEvent<Pair<Boolean, DropInResult?>>()

    /** The same store as [sessionStorage]. */
    val preferences: UserRepository
        get() = sessionStorage

    /** The same event as [dropInEvent]. */
    val dropInResultEvent: SingleLiveEvent<Pair<Boolean, DropInResult?>>
        get() = dropInEvent

    /** The same event as [dropInEvent]. */
    val dropInResult: SingleLiveEvent<Pair<Boolean, DropInResult?>>
        get() = dropInEvent

    /** The same value as [paymentDetails]. */
    val paymentData: MutableLiveData<PaymentDetailsResponse?>
        get() = paymentDetails
}
