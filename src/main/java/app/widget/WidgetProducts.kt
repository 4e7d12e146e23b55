package app.widget

import api.ProductApi
import com.zalvanix.domain.models.RelevoProduct

/**
 * The signed-in user's active items for the widgets: the list is refreshed from the server into
 * the local store, then read back as products. Any failure gives a failed Result.
 */
internal suspend fun ProductApi.fetchActiveRelevos(): Result<List<RelevoProduct>> =
    fetchActiveRelevos(true, null).mapCatching { fetchProducts(emptyList()).getOrThrow() }

/** [fetchActiveRelevos] under the name the small widget's updater calls. */
internal suspend fun ProductApi.fetchProducts(): Result<List<RelevoProduct>> = fetchActiveRelevos()
