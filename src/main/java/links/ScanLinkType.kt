package links

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.category.RelevoMetaCategory
import com.zalvanix.database.entities.MetaCategoryEntity
import com.zalvanix.database.entities.SubMetaCategoryEntity
import com.zalvanix.screens.scan.ScanMode
import util.toScanMode

/**
 * Helpers around scanned links: which kind of link a path is, the stored form of a meta category,
 * and hiding the keyboard.
 */
object ScanLinkType {

    /** The scan mode of a scanned link's path (see [toScanMode]); no path is an old-style link. */
    @JvmStatic
    fun fromPath(path: String?): ScanMode = path?.toScanMode() ?: ScanMode.OLD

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
