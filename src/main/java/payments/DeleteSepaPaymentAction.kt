/*
 * Deletes the current user's SEPA mandate and reloads details only if the server reports success.
 */
package payments

import com.zalvanix.session.getCurrentUser

class DeleteSepaPaymentAction(private val viewModel: PaymentsViewModel) {

    suspend operator fun invoke() {
        // Without a signed-in user, nothing is sent.
        val userId = getCurrentUser(viewModel.userRepository)?.userId ?: return

        val response = viewModel.paymentsDataSource.paymentsApi.deleteSepaPayment(userId).await()
        if (response.isSuccessful) {
            viewModel.refreshPayments()
        }
    }

}
