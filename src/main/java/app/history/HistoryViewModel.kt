/*
 * Holds and loads the HistoryRelevoData state for the history screen. At construction it weakly
 * observes the repository's active-products stream, which replaces the item list, and starts the
 * first fetch. fetchHistoryProducts requests the page in liveValue.pagination.page and, on
 * success, stores only paging metadata; the items themselves arrive through the observed stream.
 */
package app.history

import api.ProductApi
import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.screens.historyRelevo.HistoryRelevoData
import com.zalvanix.session.UserRepository
import com.zalvanix.session.isAuthenticated
import com.zalvanix.utils.lifecycle.launchLoading
import ui.base.LiveDataViewModel
import kotlinx.coroutines.CoroutineDispatcher

class HistoryViewModel(
    val userRepository: UserRepository,
    private val inventoryRepository: ProductApi,
    private val historyRelevoDispatcher: CoroutineDispatcher
) : LiveDataViewModel<HistoryRelevoData>(HistoryRelevoData()) {

    init {
        inventoryRepository.observeActiveProducts().observeWeak(::onProductsChange)
        fetchHistoryProducts()
    }

    private fun onProductsChange(products: List<RelevoProduct>) {
        logger.j("Observe history of relevos - ${products.size}")
        // Only the item list changes; the other fields keep their current values
        liveValue = liveValue.copy(products)
    }

    fun fetchHistoryProducts() = launchLoading(historyRelevoDispatcher) {
        // Without an authenticated user, no request is made and the state is left unchanged.
        if (!userRepository.isAuthenticated) {
            return@launchLoading
        }
        val response = inventoryRepository.fetchActiveRelevos(
            false,
            liveValue.pagination.page
        )
        // Each with* call returns a new value and they are applied in order; a failed response
        // writes nothing, as only onSuccess is handled.
        response.onSuccess {
            logger.j("Fetched history of relevos = ${it.items.size}")
            liveValue = liveValue.withTotal(it.total)
            liveValue = liveValue.withLimit(it.perPage)
            liveValue = liveValue.withTimestamp(it.timestamp)
            // After a success, lastPage is taken from the server.
            liveValue = liveValue.withLastPage(it.lastPage)
        }
    }
}
