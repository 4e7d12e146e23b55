/*
 * Immutable user record that can be both parcelled and kotlinx-serialized; every field is
 * nullable, and id defaults to 0 when omitted.
 */
package com.zalvanix.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ScanUser(
    val city: String?,
    val email: String?,
    val id: Int? = 0,
    val name: String?
) : Parcelable
