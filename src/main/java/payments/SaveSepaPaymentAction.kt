/*
 * Validates the SEPA form in liveValue, shows per-field errors, and posts the mandate only when
 * all fields pass. A successful save refreshes payment details and then calls clearSubscriptions;
 * a failed one goes to the shared error handler.
 */
package payments

import validation.isValidIban
import errors.handleErrorResponse
import com.zalvanix.R
import com.zalvanix.screens.selectPayment.SaveSepaData
import com.zalvanix.session.getCurrentUser

class SaveSepaPaymentAction(private val viewModel: PaymentsViewModel) {

    suspend operator fun invoke() {
        // All three checks run before returning, so every error is set or cleared in one pass; for
        // example, an empty first name and a bad IBAN show two errors while lastNameError is
        // cleared.
        var isMissingInfo = false
        if (viewModel.liveValue.firstName.isNullOrEmpty()) {
            isMissingInfo = true
            viewModel.liveValue = viewModel.liveValue.copy(firstNameError = R.string.enter_first_name)
        } else {
            viewModel.liveValue = viewModel.liveValue.copy(firstNameError = null)
        }
        if (viewModel.liveValue.lastName.isNullOrEmpty()) {
            isMissingInfo = true
            viewModel.liveValue = viewModel.liveValue.copy(lastNameError = R.string.enter_last_name)
        } else {
            viewModel.liveValue = viewModel.liveValue.copy(lastNameError = null)
        }
        if (!viewModel.liveValue.iban.isValidIban()) {
            isMissingInfo = true
            viewModel.liveValue = viewModel.liveValue.copy(ibanError = R.string.invalid_iban)
        } else {
            viewModel.liveValue = viewModel.liveValue.copy(ibanError = null)
        }
        // Stops before any network call if any field failed.
        if (isMissingInfo) return

        val userId = getCurrentUser(viewModel.userRepository)?.userId ?: return
        // These fields are read again after validation, and the elvis returns satisfy nullability.
        val firstName = viewModel.liveValue.firstName ?: return
        val lastName = viewModel.liveValue.lastName ?: return
        val iban = viewModel.liveValue.iban ?: return

        val response = viewModel.paymentsDataSource.paymentsApi.saveSepaPayment(
            userId, SaveSepaData(
                firstName, lastName, iban
        )).await()
        if (!response.isSuccessful) {
            response.handleErrorResponse(viewModel.retryPolicy, viewModel.sessionHelper)

        } else {
            viewModel.logger.e("Saved SepaPayment successfully")
            viewModel.refreshPayments()
            // Runs only after refreshPayments has finished.
            viewModel.clearSubscriptions()
        }
    }

}
