package app.gardevo

internal suspend fun GardeVoViewModel.fetchActiveRelevosCoroutine() {
    // The result is only logged; nothing here updates view model state.
    inventoryRepository.fetchActiveRelevos(true, null)
        .onSuccess { logger.info("Fetched my relevo products successfully") }
        .onFailure {
            logger.error("Error occurred on fetching relevo products", it)
        }
}
