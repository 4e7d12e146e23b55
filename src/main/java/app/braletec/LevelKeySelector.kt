/*
 * Supplies a level's number as its identity key for list diffing.
 */
package app.braletec

import com.zalvanix.utils.LevelData

object LevelKeySelector : (LevelData) -> Int {
    override fun invoke(levelData: LevelData) = levelData.level
}
