/*
 * Pairs level data with an integer score and a seeds string.
 */
package com.zalvanix.utils

data class UserLevelDetail(
    val levelData: LevelData,
    val score: Int,
    val seeds: String
)
