/*
 * Immutable state for the level grid: the list is null until loaded, the connectivity flag
 * defaults to connected and the loading flag defaults to false. Every update produces a new
 * instance through copy.
 */
package com.zalvanix.screens.braleTec

import com.zalvanix.utils.LevelData
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class BraleTecScreenData(
    val levelDataList: List<LevelData>? = null,
    val isInternet: Boolean = true,
    override val isLoading: Boolean = false
) : LoadingIndicator<BraleTecScreenData> {
    /**
     * Because it is declared in the class body, this list is rebuilt for each instance and left
     * out of equals, hashCode and copy. Its sixteen entries differ only in the second argument,
     * which runs from 1 to 16.
     */
    val unauthorizedList = listOf(
        LevelData("", 1, 99, 99, 0),
        LevelData("", 2, 99, 99, 0),
        LevelData("", 3, 99, 99, 0),
        LevelData("", 4, 99, 99, 0),
        LevelData("", 5, 99, 99, 0),
        LevelData("", 6, 99, 99, 0),
        LevelData("", 7, 99, 99, 0),
        LevelData("", 8, 99, 99, 0),
        LevelData("", 9, 99, 99, 0),
        LevelData("", 10, 99, 99, 0),
        LevelData("", 11, 99, 99, 0),
        LevelData("", 12, 99, 99, 0),
        LevelData("", 13, 99, 99, 0),
        LevelData("", 14, 99, 99, 0),
        LevelData("", 15, 99, 99, 0),
        LevelData("", 16, 99, 99, 0),
    )

    /**
     * Changes only the loading flag.
     */
    override fun withIsLoading(isLoading: Boolean): BraleTecScreenData = copy(isLoading = isLoading)
}
