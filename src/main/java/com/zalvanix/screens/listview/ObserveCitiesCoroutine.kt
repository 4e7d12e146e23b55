/*
 * Keeps the state's city list in step with the home repository's observed cities and marks the
 * selected city. While state held no cities, the last city from the user session is restored if it
 * is still listed; otherwise the selection is cleared.
 */
package com.zalvanix.screens.listview

import com.zalvanix.domain.models.RelevoCity
import com.zalvanix.session.getSessionString

fun observeCities(viewModel: ListViewViewModel) {
    viewModel.observeWeak(viewModel.homeRepository.observeCities(emptyList())) { citiesFromApi ->
        viewModel.logger.debug("Found ${citiesFromApi.size} cities from API")

        // Read before the update, so this is true only while state has no cities. An empty
        // emission leaves the next one treated as first too.
        val isFirstAttempt = viewModel.currentState.cities.isEmpty()

        viewModel.updateState(viewModel.currentState.setCities(citiesFromApi.map {
            it.copy(isSelected = viewModel.currentState.selectedCity?.cityId == it.cityId)
        }))

        if (isFirstAttempt) {
            val session = getSessionString(viewModel.userRepository, "selected_city")
            val sessionCityId = getSessionString(viewModel.userRepository, "selected_city_id")

            // Both session values must be non-empty, and the id must match a city just stored. The
            // city is rebuilt from the session name, not taken from the list.
            if (session.isNotEmpty() && sessionCityId.isNotEmpty() && viewModel.currentState.cities.any { it.cityId == sessionCityId }) {
                viewModel.logger.debug("Set up last selected city = $session")
                val city = RelevoCity(cityId = sessionCityId, name = session, isSelected = true)
                viewModel.updateState(viewModel.currentState.setSelectedCity(city).setCities(
                    viewModel.currentState.cities.map { it.copy(isSelected = city.cityId == it.cityId) }))
            } else {
                viewModel.updateState(viewModel.currentState.setSelectedCity(null))
                viewModel.logger.debug("Last picked city is not in the current list = $session")
            }
        }
    }
}
