/*
 * Carries one notification through both kotlinx serialization and Android Parcelable, so one
 * object serves text encoding and Bundle or Intent transfer.
 */
package com.zalvanix.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Notification(
    val id: String,
    val title: String?,
    val link: String?,
    val body: String?,
    val userId: String?,
    val buttonText: String?,
    val type: NotificationType?,
    val imageUrl: String?,
    val timeStamp: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val isExtended: Boolean = false // Defaults to false when missing from the serialized input
) : Parcelable
