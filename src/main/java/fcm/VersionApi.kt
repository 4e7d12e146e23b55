package fcm

import com.zalvanix.data.network.VersionResponseModel
import com.zalvanix.utils.UpdateDeviceTokenRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

/**
 * Callers await the returned Deferred; updateToken sends its token request here.
 */
internal interface VersionApi {
    
    @o_2("version")
    fun checkVersionApiAsync(
        @a_2
        updateDeviceTokenRequest: UpdateDeviceTokenRequest
    ): Deferred<Response<VersionResponseModel>>
}
