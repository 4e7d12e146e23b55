/*
 * A serializable meta category holding display data, selection flags and one level of nested
 * subcategories. SerialName fixes the class's serial name, whatever package it lives in.
 * getDisplayName gives resource labels for ids -1 and 0 and the stored name otherwise.
 */
package app.category

import android.content.Context
import com.zalvanix.R
import com.zalvanix.database.entities.MetaCategoryType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvanix.domain.models.RelevoMetaCategory")
data class RelevoMetaCategory(
    val categoryId: Int,
    val name: String = "",
    val color: String? = null,
    val iconUrl: String? = null,
    val areChildrenVisible: Boolean = false,
    val isSelected: Boolean = false,
    val isActive: Boolean = false,
    val type: MetaCategoryType = MetaCategoryType.STANDARD,
    val subcategories: List<RelevoMetaCategory> = emptyList(),
    val parentId: Int? = null
) {
    // -1 and 0 are pseudo categories whose labels come from resources.
    fun getDisplayName(context: Context): String = when (categoryId) {
        -1 -> context.getString(R.string.meta_category_confirm)
        // collectSelected creates its fallback entry with id 0 and an empty name, so this branch
        // supplies its visible label.
        0 -> context.getString(R.string.all_relevo_partners)
        else -> name
    }
}
