/*
 * Retrofit endpoints for a user's payment setup, each keyed by the userId path segment and
 * returning a Deferred that callers await inside coroutines.
 */
package payments

import com.zalvanix.screens.selectPayment.SaveBraintreeNonceData
import com.zalvanix.screens.selectPayment.SaveSepaData
import com.zalvanix.utils.PaymentDetailsResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentsApi {

    @GET("users/{userId}/payments")
    fun getPaymentDetails(@Path("userId") userId: Int): Deferred<Response<PaymentDetailsResponse>>

    /**
     * Posts without a body; updatePayments calls it before details are reloaded.
     */
    @POST("users/{userId}/payments")
    fun createPayments(@Path("userId") userId: Int): Deferred<Response<Void>>

    @POST("users/{userId}/payments/sepa")
    fun saveSepaPayment(
        @Path("userId") userId: Int,
        @Body saveSepaData: SaveSepaData
    ): Deferred<Response<Void>>

    /**
     * Uses the same path as saveSepaPayment, and only the HTTP method differs.
     */
    @DELETE("users/{userId}/payments/sepa")
    fun deleteSepaPayment(@Path("userId") userId: Int): Deferred<Response<Void>>


    /**
     * The nonce travels wrapped in SaveBraintreeNonceData, and SavePaymentNonceAction calls this.
     */
    @POST("users/{userId}/payments/braintree")
    fun saveBraintreeNonce(@Path("userId") userId: Int, @Body nonceData: SaveBraintreeNonceData): Deferred<Response<Void>>
}
