/*
 * Declares suspend calls for an app version check, a user's payment status, and getObreRel lookups
 * by client with an optional shortcode flag.
 */
package app.network.api

import com.zalvanix.data.network.MetaCategoryResponse
import com.zalvanix.data.network.VersionResponseModel
import com.zalvanix.utils.PaymentStatusResponse

interface MiscApi {
    suspend fun getAppVersion(platform: String, version: String, type: String): VersionResponseModel
    suspend fun getPaymentStatus(userId: Int): PaymentStatusResponse
    suspend fun getObreRel(clientId: Int, shortcode: Boolean?): List<MetaCategoryResponse>
}
