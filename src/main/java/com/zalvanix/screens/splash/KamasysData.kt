/*
 * Holds four partner link values, built from an Intent's string extras and passed to the
 * profile-created screen.
 */
package com.zalvanix.screens.splash

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class KamasysData(
    val partnerId: String,
    val linkBack: String,
    val customer: String,
    val token: String,
) : Parcelable {

    companion object {
        /**
         * Returns null when the intent is null or any of the four extras is absent; an extra
         * stored with a non-string type also reads as null.
         */
        fun fromIntent(intent: Intent?): KamasysData? {
            return if (intent != null) {
                val partnerId = intent.getStringExtra("partnerId")
                val linkBack = intent.getStringExtra("linkBack")
                val customer = intent.getStringExtra("customer")
                val token = intent.getStringExtra("token")
                // Empty strings pass this check, since only missing values are rejected.
                if (partnerId != null && linkBack != null && customer != null && token != null) {
                    KamasysData(partnerId, linkBack, customer, token)
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
