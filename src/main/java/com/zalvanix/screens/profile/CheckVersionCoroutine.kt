/*
 * For a signed-in user, sends a device-token update with the stored locale (or "de") and a
 * currency, and shows any failure through the error handler.
 */
package com.zalvanix.screens.profile

import com.zalvanix.session.getCurrency
import com.zalvanix.session.getLocale
import com.zalvanix.utils.UpdateDeviceTokenRequest
import errors.handleError as showError

suspend fun ProfileViewModel.checkVersion() {
    if (!isUserAuthenticated()) return
    // Any currency other than CHF is sent as EUR; for example, USD becomes EUR.
    val fcmCurrency = if(userRepository.getCurrency() != "CHF") "EUR" else "CHF"
    val device = optionsRepository.updateDeviceToken(
        request = UpdateDeviceTokenRequest(
            lang = userRepository.getLocale() ?: "de",
            currency = fcmCurrency
        )
    )
    device.onFailure { showError(retryPolicy, it) }
}
