/*
 * A serializable holder for score values, where every field is nullable and defaults to null.
 */
package com.zalvanix.screens.hns

import com.zalvanix.utils.LevelData
import kotlinx.serialization.Serializable

@Serializable
data class HNSData(
    val levelData: LevelData? = null,
    val score: Int? = null,
    val seeds: String? = null,
    val braroViaScore: Int? = null,
    val totalUsers: Int? = null,
    val levelDataList: List<LevelData>? = null,
)
