/*
 * Holds the state of a product list screen: products, a connectivity flag, meta categories and a
 * loading flag. filterRelevoItems builds a new list of the products whose meta category id is
 * among those selected in obreRel. withIsLoading returns a copy that differs only in isLoading,
 * which satisfies LoadingIndicator.
 */
package com.zalvanix.screens.gardeVo

import app.category.ObreRel
import app.category.RelevoMetaCategory
import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class GardeVoData(
    val relevoItemsList: List<RelevoProduct> = emptyList(),
    val isInternet: Boolean = true,
    val obreRel: List<RelevoMetaCategory> = emptyList(),
    override val isLoading: Boolean = false
) : LoadingIndicator<GardeVoData> {
    // Keeps the products of a selected meta category and all offline products
    fun filterRelevoItems(): List<RelevoProduct> {
        val result = mutableListOf<RelevoProduct>()
        relevoItemsList.forEach {
            val selectedDefinitions = ObreRel.collectSelected(obreRel)
            // An offline product is kept even when its category is not selected.
            if ((ObreRel.getCategoryIds(selectedDefinitions).contains(it.productMetaCategory?.categoryId)) ||
                it.isOffline) {
                result.add(it)
            }
        }
        return result
    }

    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
