/*
 * Suspending wrapper that runs updateAndRefreshPayments: createPayments first, then reloading
 * details.
 */
package payments

class CallRefreshPaymentsAction(private val viewModel: PaymentsViewModel) {

    suspend operator fun invoke() {
        viewModel.updateAndRefreshPayments()
    }

}
