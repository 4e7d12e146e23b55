/*
 * Turns each stored tag entity into a domain tag by copying tagId and name, keeping order and
 * size.
 */
package app.data.scan

import androidx.arch.core.util.Function
import com.zalvanix.database.entities.TagEntity
import com.zalvanix.domain.models.RelevoRestaurantTag

internal class TagMapper : Function<List<TagEntity>, List<RelevoRestaurantTag>> {
    override fun apply(input: List<TagEntity>): List<RelevoRestaurantTag> =
            input.map { RelevoRestaurantTag(it.tagId, it.name) }
}
