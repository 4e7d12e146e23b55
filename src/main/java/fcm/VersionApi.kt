/*
 * Retrofit endpoint that POSTs an UpdateDeviceTokenRequest body to "version" and returns the
 * deferred HTTP response.
 */
package fcm

import com.zalvanix.data.network.VersionResponseModel
import com.zalvanix.utils.UpdateDeviceTokenRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface VersionApi {
    
    @POST("version")
    fun checkVersionApiAsync(
        @Body
        updateDeviceTokenRequest: UpdateDeviceTokenRequest
    ): Deferred<Response<VersionResponseModel>>
}
