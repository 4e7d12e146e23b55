/*
 * Serializable city record: required id, optional name and selection flag.
 */
package com.zalvanix.domain.models

import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be absent from decoded input.
 */
@Serializable
data class RelevoCity(
    val cityId: String,
    val name: String = "",
    val isSelected: Boolean = false,
)
