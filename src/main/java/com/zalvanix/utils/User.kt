/*
 * User record that can travel in Parcels and through kotlinx.serialization, with every field
 * nullable.
 */
package com.zalvanix.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class User(
    val city: String?,
    val email: String?,
    val id: Int?,
    val name: String?
) : Parcelable
