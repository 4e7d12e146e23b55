/*
 * Collapses all categories, falls back to the all-categories entry when nothing is selected, then
 * saves the categories to the cart.
 */
package app.obrerel.select

suspend fun SelectMetaCategoryViewModel.updateObreRelAndBack() {
    setLiveValue(liveValue.withObreRel(liveValue.obreRel.map {
        it.copy(
            areChildrenVisible = false
        )
    }))
    // Checks top-level categories and their direct subcategories.
    val allMetacats = liveValue.obreRel + liveValue.obreRel.flatMap {
        it.subcategories
    }
    if (allMetacats.none { it.isSelected }) {
        onItemClick(liveValue.allMetaCategory)
    }
    dashboardRepository.replaceCart(liveValue.obreRel)
    subscriptions.clear()
}
