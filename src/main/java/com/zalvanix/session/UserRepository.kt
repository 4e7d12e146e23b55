/*
 * Declares the read-write session contract, plus the preference keys and JSON settings that
 * PersistentUserSession uses. It extends the read-only session interfaces with login, logout, HNS,
 * locale, currency and notification updates. It also adds typed save and read methods for
 * arbitrary keys, and the save overloads take nullable values.
 */
package com.zalvanix.session

import com.zalvanix.screens.hns.HNSData
import com.zalvanix.utils.NotificationConfig
import kotlinx.serialization.json.Json

interface UserRepository : UserSessionReader {
    companion object {
        const val userIdKey = "user_id"
        const val firstNameKey = "name"
        const val accessTokenKey = "TOKEN"
        const val relevoUserIdKey = "relevoUserIdKey"
        /**
         * Parsing is lenient and ignores unknown keys, so stored JSON carrying extra fields still
         * decodes into HNSData or NotificationConfig.
         */
        val jsonFormat = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }

        const val currencyKey = "currencyKey"
        /**
         * Same text as the LOCALE literal that userLoggedOut writes back.
         */
        const val localeKey = "LOCALE"
        const val notificationConfigKey: String = "notificationConfigKey"

        const val hnsDataKey = "hnsDataKey"
    }

    fun userAuthenticatedAndFetched(
        authenticatedUser: AuthenticatedUser,
    )

    fun userLoggedOut()

    fun clearAll()

    val notificationConfig: NotificationConfig?

    fun saveNotificationConfig(config: NotificationConfig?)

    fun updateLocale(value: String?)

    fun updateCurrency(value: String?)

    fun saveFirstName(value: String?)

    fun save(key: String, value: String?)

    fun string(key: String, default: String = ""): String

    fun save(key: String, value: Boolean?)

    fun boolean_(key: String, defaultValue: Boolean): Boolean


    fun save(key: String, value: Int?)

    fun int_(key: String, defaultValue: Int): Int

    fun double_(key: String, defaultValue: Double): Double

    fun save(key: String, value: Double?)

    fun updateHNS(value: HNSData?)
}
