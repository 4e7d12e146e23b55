/*
 * Serializable tag with an id and a name; selected defaults to false when omitted.
 */
package com.zalvanix.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class RelevoRestaurantTag(
    val tagId: String,
    val name: String,
    val selected: Boolean = false,

)
