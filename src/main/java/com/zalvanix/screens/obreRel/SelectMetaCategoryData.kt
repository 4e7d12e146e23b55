/*
 * Immutable state for the meta category picker: each with* method returns a changed copy, and
 * buildDisplayCategories turns the state into the flat list shown on screen.
 */
package com.zalvanix.screens.obreRel

import app.category.RelevoMetaCategory
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class SelectMetaCategoryData(
    val allMetaCategory: RelevoMetaCategory = RelevoMetaCategory(0),
    val myMetaCategory: RelevoMetaCategory = RelevoMetaCategory(-1),
    val obreRel: List<RelevoMetaCategory> = emptyList(),
    val activeCategories: List<RelevoMetaCategory> = emptyList(),
    override val isLoading: Boolean = false,
) : LoadingIndicator<SelectMetaCategoryData> {

    /**
     * The list starts with the all and my entries, then each category followed by its
     * subcategories only when areChildrenVisible, each child copied with parentId set to the
     * parent's categoryId. For example, one expanded category with two children plus one collapsed
     * category gives 2 + 3 + 1 = 6 items.
     */
    fun buildDisplayCategories(): List<RelevoMetaCategory> {
        val top = listOf(allMetaCategory, myMetaCategory)
        val body = obreRel.flatMap { category ->
            val categoryItem = listOf(category)
            val subcategories = if (category.areChildrenVisible) {
                category.subcategories.map { it.copy(parentId = category.categoryId) }
            } else emptyList()
            categoryItem + subcategories
        }
        return top + body
    }

    fun withAllMetaCategory(value: RelevoMetaCategory) = copy(allMetaCategory = value)

    fun withMyMetaCategory(value: RelevoMetaCategory) = copy(myMetaCategory = value)

    fun withObreRel(obreRel: List<RelevoMetaCategory>) = copy(obreRel = obreRel)

    override fun withIsLoading(value: Boolean) = copy(isLoading = value)
}
