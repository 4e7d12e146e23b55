package app.data.remote

import app.network.api.MiscApi
import com.zalvanix.data.network.DashboardApi
import com.zalvanix.data.network.MetaCategoryResponse
import com.zalvanix.data.network.VersionResponseModel
import com.zalvanix.utils.PaymentStatusResponse
import com.zalvanix.utils.UpdateDeviceTokenRequest

class DashboardRemoteDataSourceImpl(
    private val dashboardApi: DashboardApi,
) : MiscApi {
    /**
     * The second and third arguments (language and currency) go into one UpdateDeviceTokenRequest
     * body. The reply is a VersionResponseModel, not a token result.
     */
    override suspend fun getAppVersion(phoneNumber: String, deviceTokenId: String, version: String): VersionResponseModel {
        return dashboardApi.checkVersionApiAsync(UpdateDeviceTokenRequest(lang = deviceTokenId, currency = version)).await()
    }

    override suspend fun getPaymentStatus(userId: Int): PaymentStatusResponse {
        return dashboardApi.getPaymentStatusAsync(userId).await()
    }

    /**
     * tel stays nullable and is forwarded unchanged, so null is sent as null rather than a
     * default.
     */
    override suspend fun getObreRel(userId: Int, tel: Boolean?): List<MetaCategoryResponse> {
        return dashboardApi.getObreRelAsync(userId, tel).await()
    }
}
