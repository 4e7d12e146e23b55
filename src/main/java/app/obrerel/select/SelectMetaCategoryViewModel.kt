/*
 * Keeps the selection state of a category picker and turns each row click into a new copy of
 * SelectMetaCategoryData. A click copies the top-level list and its subcategories with new
 * isSelected flags and stores it. Then it works out the two summary rows again: "all" is checked
 * when every non-parent item is checked, and "my" is checked when the checked items match
 * activeCategories exactly. A parent row never holds a check and only opens or closes its
 * children.
 */
package app.obrerel.select

import api.SyncApi
import app.category.RelevoMetaCategory as MetaCategoryItem
import com.zalvanix.database.entities.MetaCategoryType
import com.zalvanix.screens.obreRel.SelectMetaCategoryData
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import com.zalvanix.utils.lifecycle.launchLoadingSingular
import ui.base.LiveDataViewModel

class SelectMetaCategoryViewModel(
    val dashboardRepository: SyncApi,
    val userRepository: UserRepository,
) : LiveDataViewModel<SelectMetaCategoryData>(SelectMetaCategoryData()) {

    val closeEvent = SingleLiveEvent<Boolean>()
    val countEvent = SingleLiveEvent<Int>()

    /**
     * Returns without doing anything when there is no current user. Otherwise it calls
     * clearPayment with that user's id and only logs the outcome, so liveValue stays unchanged.
     */
    suspend fun fetchActiveCategories() {
        val user = getCurrentUser(userRepository) ?: return
        dashboardRepository.clearPayment(user.userId)
            .onSuccess {
                logger.info("Successfully fetched active categories")
            }
            .onFailure { exception ->
                logger.error("Error has occurred during fetching active categories", exception)
            }
    }

    /**
     * True only when the checked non-parent items and activeCategories hold the same set of ids.
     * With active ids {3, 5}, checked {3, 5} gives true, while {3} or {3, 5, 7} gives false.
     * Active ids come from the top level of activeCategories only. The result sets the "my" row.
     */
    fun hasUnselectedChildren(): Boolean {
        // Flattens one level only: the top-level rows plus their direct subcategories.
        val allCategories = liveValue.obreRel + liveValue.obreRel.flatMap { it.subcategories }
        val selectedCategories = allCategories.filter { it.isSelected && (it.type != MetaCategoryType.PARENT) }
        return liveValue.activeCategories.all { activeCategory ->
            selectedCategories.any { it.categoryId == activeCategory.categoryId }
        } && selectedCategories.all { activeCategory ->
            liveValue.activeCategories.any { it.categoryId == activeCategory.categoryId }
        }
    }

    /**
     * True when every non-parent item, top-level or sub, is checked; parent items are ignored.
     * With no non-parent items the result is true. The result sets the "all" row.
     */
    fun allSelectedItemsAreParents() = (liveValue.obreRel + liveValue.obreRel.flatMap { it.subcategories }).filter { it.type != MetaCategoryType.PARENT }.all { it.isSelected }

    /** The confirm button: stores the selection and closes the dialog. */
    fun onMyRelevosCategoriesClicked() = launchLoadingSingular { updateObreRelAndBack() }

    fun onItemClick(item: MetaCategoryItem) {
        // A parent row shows an arrow instead of a checkbox: a click opens or closes its children.
        if (item.type == MetaCategoryType.PARENT) { launchLoadingSingular { showChildren(item) }; return }
        // The state the clicked row should take, which is the opposite of what it shows now.
        val isSelected = !item.isSelected
        when (item.categoryId) {
            -1 -> {
                // the "my" meta category item
                if (isSelected) {
                    // Restores the saved selection. A top-level row is checked when its id is in
                    // activeCategories, and a subcategory when its id is among the subcategories
                    // of any active category.
                    val newParentList = liveValue.obreRel.map { category ->
                        val isCategorySelected = liveValue.activeCategories.any { it.categoryId == category.categoryId }
                        category.copy(
                            isSelected = isCategorySelected,
                            subcategories = category.subcategories.map { subcategory ->
                                val isSelectedSubcategory = liveValue.activeCategories.flatMap { it.subcategories }.any { it.categoryId == subcategory.categoryId }
                                subcategory.copy(
                                    isSelected = isSelectedSubcategory
                                )
                            },
                        )
                    }
                    setLiveValue(liveValue.withMyMetaCategory(liveValue.myMetaCategory.copy(isSelected = true)).withObreRel(newParentList))
                    // Runs after the list is stored, so the "all" flag is worked out from the
                    // restored selection.
                    setLiveValue(liveValue.withAllMetaCategory(liveValue.allMetaCategory.copy(isSelected = allSelectedItemsAreParents())))
                } else {
                    // Unchecking "my" clears every row and every subcategory.
                    val newParentList = liveValue.obreRel.map { category ->
                        category.copy(
                            isSelected = false,
                            subcategories = category.subcategories.map { subcategory ->
                                subcategory.copy(
                                    isSelected = false
                                )
                            },
                        )
                    }
                    setLiveValue(liveValue.withMyMetaCategory(liveValue.myMetaCategory.copy(isSelected = false)).withObreRel(newParentList))
                    setLiveValue(liveValue.withAllMetaCategory(liveValue.allMetaCategory.copy(isSelected = allSelectedItemsAreParents())))
                }
            }

            // the "all" meta category item
            0 -> {
                if (isSelected) {
                    // Checks every top-level row except parents, and every subcategory whatever
                    // its type.
                    val newParentList = liveValue.obreRel.map { category ->
                        category.copy(
                            isSelected = (category.type != MetaCategoryType.PARENT),
                            subcategories = category.subcategories.map { subcategory ->
                                subcategory.copy(
                                    isSelected = true
                                )
                            },
                        )
                    }
                    setLiveValue(liveValue.withAllMetaCategory(liveValue.allMetaCategory.copy(isSelected = true)).withObreRel(newParentList))
                    // "my" stays checked only if checking everything happens to match
                    // activeCategories exactly.
                    setLiveValue(liveValue.withMyMetaCategory(liveValue.myMetaCategory.copy(isSelected = hasUnselectedChildren())))
                } else {
                    // Unchecking "all" clears every row and subcategory, then sets "my" again from
                    // the empty selection.
                    val newParentList = liveValue.obreRel.map { category ->
                        category.copy(
                            isSelected = false,
                            subcategories = category.subcategories.map { subcategory ->
                                subcategory.copy(
                                    isSelected = false
                                )
                            },
                        )
                    }
                    setLiveValue(liveValue.withAllMetaCategory(liveValue.allMetaCategory.copy(isSelected = false)).withObreRel(newParentList))
                    setLiveValue(liveValue.withMyMetaCategory(liveValue.myMetaCategory.copy(isSelected = hasUnselectedChildren())))
                }
            }

            else -> {
                // Only the top-level row with the clicked id is replaced, and the other rows keep
                // their state.
                val newParentList = liveValue.obreRel.map {
                    if (it.categoryId == item.categoryId) {
                        it.copy(isSelected = isSelected)
                    } else {
                        it
                    }
                }

                setLiveValue(liveValue.withObreRel(newParentList))
                // Both summary rows are worked out from the list stored on the line above. For
                // example, leaving one of three non-parent items unchecked makes "all" false.
                setLiveValue(liveValue.withAllMetaCategory(liveValue.allMetaCategory.copy(isSelected = allSelectedItemsAreParents())).withMyMetaCategory(liveValue.myMetaCategory.copy(isSelected = hasUnselectedChildren())))
            }
        }
    }

}
