/*
 * Awaits the payment-details request; other calls use paymentsApi directly.
 */
package payments

class PaymentsDataSource(val paymentsApi: PaymentsApi) {

    suspend fun getPaymentDetails(userId: Int) = paymentsApi.getPaymentDetails(userId).await()

}
