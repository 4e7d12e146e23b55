/*
 * Holds deep-link query parameters as a map, both serializable and parcelable.
 */
package com.zalvanix.screens.splash

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DeepLinkData(val queryParams: Map<String, String>): Parcelable
