/*
 * Sends a Braintree drop-in nonce for the current user, unless the IS_PAYMENT_NONCE_SENT session
 * flag is already true. On success it reloads payments; on failure it passes the response to the
 * shared error handler.
 */
package payments

import errors.handleErrorResponse
import com.zalvanix.screens.selectPayment.SaveBraintreeNonceData
import com.zalvanix.session.getCurrentUser
import com.zalvanix.session.getSessionBoolean

class SavePaymentNonceAction(private val viewModel: PaymentsViewModel, private val nonce: String) {

    suspend operator fun invoke() {
        // This class only reads the flag and never sets it.
        val nonceAlreadySent = getSessionBoolean(viewModel.paymentsHolderRegistry.sessionStorage, "IS_PAYMENT_NONCE_SENT")
        if (nonceAlreadySent) {
            return
        }
        // Without a signed-in user, no request is made.
        val userId = getCurrentUser(viewModel.userRepository)?.userId ?: return

        val response = viewModel.paymentsDataSource.paymentsApi.saveBraintreeNonce(userId, SaveBraintreeNonceData(
            dropinNonce = nonce
        )).await()
        // Success runs update then refresh; a failed response goes to handleErrorResponse.
        if (response.isSuccessful) {
            // This creates payments first, then fetches details.
            viewModel.updateAndRefreshPayments()
        } else {
            // retryPolicy and sessionHelper go to the shared error handler.
            response.handleErrorResponse(viewModel.retryPolicy, viewModel.sessionHelper)
        }

    }

}
