/*
 * Logs the size of each restaurant tag list from the repository and replaces the state's tags with
 * it.
 */
package com.zalvanix.screens.listview

fun observeTags(viewModel: ListViewViewModel) {
    viewModel.observeWeak(viewModel.homeRepository.observeRestaurantTags()) { tagsFromApi ->
        viewModel.logger.debug("Found ${tagsFromApi.size} tags from API")
        viewModel.updateState(viewModel.currentState.setTags(tagsFromApi))
    }
}
