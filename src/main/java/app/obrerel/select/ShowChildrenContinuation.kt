/*
 * Toggles one category's children, then posts through countEvent where its last child sits in the
 * rebuilt display list.
 */
package app.obrerel.select

import app.category.RelevoMetaCategory as MetaCategoryItem
import kotlinx.coroutines.delay

suspend fun SelectMetaCategoryViewModel.showChildren(category: MetaCategoryItem) {
    setLiveValue(liveValue.withObreRel(liveValue.obreRel.map {
        if (it.categoryId == category.categoryId) it.copy(
            areChildrenVisible = it.areChildrenVisible.not()
        ) else it
    }))
    // A short pause after the state update, before the list is rebuilt.
    delay(50L)
    val lastTree = liveValue.buildDisplayCategories()
    countEvent.value = kotlin.run {
        // Yields -1 when no row has this parent, for example after collapsing.
        lastTree.indexOfLast { it.parentId == category.categoryId }
    }
}
