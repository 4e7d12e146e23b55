package fcm

import com.zalvanix.data.network.VersionResponseModel
import com.zalvanix.utils.UpdateDeviceTokenRequest
import kotlinx.coroutines.Deferred
import oh.w_2
import qh.a_2
import qh.o_2

/**
 * Callers await the returned Deferred; updateToken sends its token request here.
 */
internal interface VersionApi {
    
    @o_2("version")
    fun checkVersionApiAsync(
        @a_2
        updateDeviceTokenRequest: UpdateDeviceTokenRequest
    ): Deferred<w_2<VersionResponseModel>>
}
