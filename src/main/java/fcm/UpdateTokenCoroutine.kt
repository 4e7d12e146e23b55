/*
 * Saves the new push token under DEVICE_TOKEN, then posts it with locale (default "de") and
 * currency (CHF, otherwise EUR), suspending until the response arrives.
 */
package fcm

import com.zalvanix.session.getCurrency
import com.zalvanix.session.getLocale
import com.zalvanix.utils.UpdateDeviceTokenRequest

internal suspend fun MessagingViewModel.updateToken(
    token: String
) {
    
    userRepository.save("DEVICE_TOKEN", token)
    
    api.checkVersionApiAsync(
        UpdateDeviceTokenRequest(
            deviceType = "1",
            deviceToken = token,
            lang = userRepository.getLocale() ?: "de",
            currency = if (userRepository.getCurrency() == "CHF") "CHF" else "EUR"
        )
    ).await()
}
