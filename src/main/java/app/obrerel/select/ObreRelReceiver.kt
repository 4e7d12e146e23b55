/*
 * Applies each emitted category list to the view model's live state in sequence. Each setLiveValue
 * reads liveValue fresh, so each step builds on the previous one.
 */
package app.obrerel.select

import app.category.RelevoMetaCategory as MetaCategoryItem

class ObreRelReceiver(
    private val viewModel: SelectMetaCategoryViewModel,
) : (List<MetaCategoryItem>) -> Unit {
    override fun invoke(obreRel: List<MetaCategoryItem>) {
        viewModel.setLiveValue(
            viewModel.liveValue.withObreRel(
                obreRel
            )
        )
        // Only categories with isActive set are kept, and the adapter's disabled-row check reads
        // this list.
        viewModel.setLiveValue(
            viewModel.liveValue.copy(
                activeCategories = obreRel.filter { it.isActive }
            )
        )
        // Set on every emission, not only the first.
        viewModel.closeEvent.value = true
        // Runs after obreRel and activeCategories are stored, so both selection checks see the new
        // list.
        viewModel.setLiveValue(
            viewModel.liveValue
                .withAllMetaCategory(
                    viewModel.liveValue.allMetaCategory.copy(
                        isSelected = viewModel.allSelectedItemsAreParents()
                    )
                ).withMyMetaCategory(
                    viewModel.liveValue.myMetaCategory.copy(
                        isSelected = viewModel.hasUnselectedChildren()
                    )
                )
        )
    }
}
