/*
 * Refreshes restaurants, then tags, then cities through the home repository, one suspending call
 * after another. Each call logs success at info level or its exception at error level.
 */
package com.zalvanix.screens.listview

suspend fun fetchAllData(viewModel: ListViewViewModel) {
    // A failed Result is only logged, so it does not stop the later refreshes.
    viewModel.homeRepository.refreshRestaurants().run {
        if (isSuccess) viewModel.logger.info("Fetched restaurants successfully")
        exceptionOrNull()?.let {
            viewModel.logger.error("Error occurred when fetching restaurants", it)
        }
    }
    viewModel.homeRepository.refreshTags().run {
        if (isSuccess) viewModel.logger.info("Fetched cities successfully")
        exceptionOrNull()?.let {
            viewModel.logger.error("Error occurred when fetching cities", it)
        }
    }
    viewModel.homeRepository.refreshCities().run {
        if (isSuccess) viewModel.logger.info("Fetched tags successfully")
        exceptionOrNull()?.let {
            viewModel.logger.error("Error occurred when fetching tags", it)
        }
    }
}
