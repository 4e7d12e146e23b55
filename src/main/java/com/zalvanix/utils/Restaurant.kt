/*
 * Carries one nullable restaurant name as a value that is both kotlinx-serializable and
 * Parcelable.
 */
package com.zalvanix.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Restaurant(
    val restaurantName: String?
) : Parcelable
