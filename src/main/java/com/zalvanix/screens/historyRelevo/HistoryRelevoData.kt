/*
 * Immutable screen state for a paged list of RelevoProduct items, with pagination values, a
 * connectivity flag and a loading flag. Each with method returns a copy that changes one field, so
 * calls chain, e.g. state.withPage(2).withIsLoading(true).
 */
package com.zalvanix.screens.historyRelevo

import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.utils.lifecycle.LoadingIndicator
import app.gardevo.PaginationModel

data class HistoryRelevoData(
    val relevoItemsList: List<RelevoProduct>? = null,
    val pagination: PaginationModel = PaginationModel(),
    val isInternet: Boolean = true,
    override val isLoading: Boolean = false,
) : LoadingIndicator<HistoryRelevoData> {
    /**
     * A null list reads as empty, so callers need no null checks.
     */
    val itemsOrEmpty get() = relevoItemsList.orEmpty()
    override fun withIsLoading(loading: Boolean) = copy(isLoading = loading)
    fun withLastPage(value: Int) = copy(pagination = pagination.copy(lastPage = value))
    fun withPage(value: Int) = copy(pagination = pagination.copy(page = value))
    fun withLimit(value: Int) = copy(pagination = pagination.copy(perPage = value))
    fun withTimestamp(timestamp: String) = copy(pagination = pagination.copy(timestamp = timestamp))
    fun withTotal(value: Int) = copy(pagination = pagination.copy(total = value))
}
