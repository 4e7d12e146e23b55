/*
 * Gathers string keys and flag names in one object, plus a fixed list of two partner id strings.
 * Each const is inlined where it is used, so editing a value changes the string seen at every use.
 */
package com.zalvanix.utils

object Constants {
    const val RELEVO_USER_ID_KEY = "relevoUserIdKey"
    const val NOTIFICATION_RECEIVED = "NOTIFICATION_RECEIVED"
    /**
     * The value's wording differs from the constant's name, so code matching the raw string must
     * use the value.
     */
    const val LAST_USER_NOTIFICATION_CONFIG = "lastOtherNotificationConfigKey"
    const val FIRST_BORROWED_RELEVO_PRODUCT_DATE = "FIRST_BORROWED_RELEVO_PRODUCT_DATE"

    const val CURRENT_LEVEL = "currentLevel"

    const val OPEN_QR_CODE_DIALOG = "openQrCodeDialog"

    const val OPEN_SCANNER_FROM_WIDGET = "fromWidget"

    const val DEVICE_TOKEN = "DEVICE_TOKEN"
    const val CLIENT_TOKEN = "CLIENT_TOKEN"

    const val MAX_HNS = "MAX_HNS"
    const val HAVE_SEEN_LAST_LEVEL = "HAVE_SEEN_LAST_LEVEL"
    const val FROM_NOTIFICATION = "FromNotification"
    const val SHOW_HNS_TAB = "showHnsTab"

    const val RECREATE = "Recreated"
    const val LAST_ENTERED_API_URL = "lastEnteredApiUrl"
    const val isPaymentNonceSent = "IS_PAYMENT_NONCE_SENT"
    const val LOCATION_PERM = "LocationPerm"

    /**
     * Both coordinate values carry a "new" prefix that their constant names lack.
     */
    const val LONGITUDE = "newLongitude"
    const val LATITUDE = "newLatitude"
    const val LOCALE = "LOCALE"

    const val SELECTED_CITY = "selected_city"
    const val SELECTED_CITY_ID = "selected_city_id"
    const val IS_TRIAL = "IS_TRIAL"
    const val IS_CONFIGURED = "IS_CONFIGURED"
    /**
     * Not const, because a List cannot be a compile-time constant; it is built once, on first
     * access to Constants.
     */
    val partnersIds = listOf(
        "af7b665e-809c-4abc-9b1c-e1233735ace8",
        "2025cb4e-5153-4ada-84c7-65a1415d4e61"
    )
}
