/*
 * Immutable state for the nature-score screen; withIsLoading returns a copy with only the loading
 * flag changed.
 */
package app.brarovia

import com.zalvanix.utils.LevelData
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class HappyNewScoreScreenData(
    override val isLoading: Boolean = false,
    val totalUsers: Int? = null,
    val adapterPosition: Int = 0,
    val levelData: LevelData? = null,
    val braroViaScore: Int? = 0,
    val score: Int? = 0,
    val seeds: String? = "0"
) : LoadingIndicator<HappyNewScoreScreenData> {
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
