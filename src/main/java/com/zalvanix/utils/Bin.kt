/*
 * Wraps a nullable integer id, defaulting to 0, that is both parcelable and serializable.
 */
package com.zalvanix.utils

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Bin(
    val id: Int? = 0
) : Parcelable
