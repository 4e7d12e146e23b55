/*
 * Fetches active relevos, passing true and null, and only logs success or failure; the fetched
 * value itself is not used here.
 */
package app.gardevo

import kotlinx.coroutines.CoroutineScope

internal suspend fun GardeVoViewModel.fetchActiveRelevosCoroutine() {
    inventoryRepository.fetchActiveRelevos(true, null)
        .onSuccess { logger.info("Fetched my relevo products successfully") }
        .onFailure {
            logger.error("Error occurred on fetching relevo products", it)
        }
}

/** [fetchActiveRelevosCoroutine] as the block handed to launchLoading. */
class FetchActiveRelevosCoroutine(private val viewModel: GardeVoViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the fetch runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchActiveRelevosCoroutine()
}
