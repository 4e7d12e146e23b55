package links

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.category.RelevoMetaCategory
import com.zalvanix.database.entities.MetaCategoryEntity
import com.zalvanix.database.entities.SubMetaCategoryEntity
import com.zalvanix.screens.scan.ScanMode

/**
 * Helpers around scanned links: which kind of link a path is, the stored form of a meta category,
 * and hiding the keyboard.
 */
object ScanLinkType {

    /**
     * The scan mode named by the link's first path segment ("/short", "/long", "/borrow", "/return",
     * "/offline-relevo", case and '-'/'_' ignored). Any other path is an old-style link, whose whole
     * text is the code.
     */
    @JvmStatic
    fun fromPath(path: String?): ScanMode {
        val segment = path?.trim('/')?.substringBefore('/')?.replace('-', '_') ?: return ScanMode.OLD
        return ScanMode.values().firstOrNull { it.name.equals(segment, ignoreCase = true) } ?: ScanMode.OLD
    }

    @JvmStatic
    fun toMetaCategoryEntity(category: RelevoMetaCategory): MetaCategoryEntity = MetaCategoryEntity(
        categoryId = category.categoryId,
        name = category.name,
        color = category.color,
        iconUrl = category.iconUrl,
        type = category.type,
        subcategories = category.subcategories.map { toSubMetaCategoryEntity(it) },
        isSelected = category.isSelected,
        isActive = category.isActive,
        parentId = category.parentId
    )

    private fun toSubMetaCategoryEntity(category: RelevoMetaCategory) = SubMetaCategoryEntity(
        categoryId = category.categoryId,
        name = category.name,
        color = category.color,
        iconUrl = category.iconUrl,
        type = category.type,
        isSelected = category.isSelected,
        isActive = category.isActive,
        parentId = category.parentId
    )

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
