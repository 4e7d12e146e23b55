/*
 * Serializable record of a level's award, number, min and max values, and mutable icon.
 */
package com.zalvanix.utils

import kotlinx.serialization.Serializable

@Serializable
data class LevelData( val award: String, val level: Int, val max: Long, val min: Int, var icon: Int)
