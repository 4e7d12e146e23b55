package mappers

import app.category.RelevoMetaCategory
import com.zalvanix.data.network.MetaCategoryResponse
import com.zalvanix.data.network.SubMetaCategoryResponse
import com.zalvanix.domain.models.RelevoRestaurantOpeningHours
import com.zalvanix.utils.OpeningHours

fun OpeningHours.toOpeningHours() = RelevoRestaurantOpeningHours(closeTime, day, openTime)

/**
 * A category from the API as the app models it; a missing name becomes "" and missing
 * subcategories an empty list.
 */
fun MetaCategoryResponse.toMetaCategory() = RelevoMetaCategory(
    categoryId = id,
    name = name.orEmpty(),
    color = color,
    iconUrl = iconUrl,
    isSelected = isSelected,
    type = type,
    subcategories = subcategories?.map { it.toMetaCategory() } ?: emptyList(),
    parentId = parentId,
)

fun SubMetaCategoryResponse.toMetaCategory() = RelevoMetaCategory(
    categoryId = id,
    name = name.orEmpty(),
    color = color,
    iconUrl = iconUrl,
    isSelected = isSelected,
    type = type,
    parentId = parentId,
)
