/*
 * Holds a required name plus optional url, image and color strings, serializable and passable
 * between Android components as a Parcelable.
 */
package com.zalvanix.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RelevoRestaurantDelivery(
    val name: String,
    val url: String? = null,
    val image: String?= null,
    val color: String?= null,
) : Parcelable
