/*
 * Holds the home map screen's state as one HomeScreenData value and keeps it in step with two
 * streams. Each category update stores the list, clears the current selection and fires
 * dataLoaded. Each restaurant update replaces the list, matches the selected restaurant to its new
 * row by id, and fires dataLoaded too. On creation it also refreshes restaurants, tags and cities
 * one after another. Selecting a restaurant stores it with its marker and, when a user is signed
 * in, reports the restaurant id with the user id to the restaurant API.
 */
package com.zalvanix.screens.home

import androidx.lifecycle.LiveData
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.domain.models.RelevoRestaurantDelivery
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import com.zalvanix.utils.lifecycle.launchLoading
import com.zalvanix.utils.maps.RestaurantMarker
import api.RestaurantApi
import api.SyncApi
import app.category.RelevoMetaCategory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import ui.base.LiveDataViewModel

class HomeViewModel(
    val userRepository: UserRepository,
    private val homeRepository: RestaurantApi,
    private val homeDispatcher: CoroutineDispatcher,
    dashboardRepository: SyncApi
) : LiveDataViewModel<HomeScreenData>(HomeScreenData()) {
    val categories: LiveData<List<RelevoMetaCategory>> =
        dashboardRepository.observeCart()

    /**
     * The markers property returns this same object, so posting here also signals the map to
     * redraw.
     */
    val dataLoaded = SingleLiveEvent<Boolean>()
    val showCategoriesEvent = SingleLiveEvent<Boolean>()

    /** Fires whenever restaurants or categories were loaded, so the map redraws its markers. */
    val markers: LiveData<Boolean> get() = dataLoaded

    init {
        observeWeak(categories) {
            // With zero or one category the picker event stays silent; the list is still stored
            // below.
            if (it.size > 1) {
                showCategoriesEvent.postValue(true)
            }
            setLiveValue(
                liveValue.copy(
                    obreRel = it
                )
            )
            // Every category update drops the selected restaurant and marker. The clear runs in
            // its own coroutine on homeDispatcher, and with a null restaurant nothing is sent to
            // the API.
            setSelectedRestaurant(null, null)
            dataLoaded.postValue(true)
        }
        launchLoading(homeDispatcher) {
            // The subscription is made from a coroutine on homeDispatcher, not directly in init.
            observeWeak(homeRepository.observeRestaurants()) {
                // If the selected id is missing from the new list, the old selected object is
                // kept. For example, with id 7 selected and present, the new row for 7 replaces it
                // but keeps the old isDescriptionExtended flag.
                setLiveValue(
                    liveValue.copy(
                        restaurantsList = it,
                        // The selected restaurant follows its stored row, so savings fetched on
                        // selection reach the card.
                        selectedRestaurant = liveValue.selectedRestaurant?.let { selected ->
                            it.find { r -> r.restaurantId == selected.restaurantId }
                                ?.copy(isDescriptionExtended = selected.isDescriptionExtended) ?: selected
                        }
                    )
                )
                dataLoaded.postValue(true)
            }
        }
        // The refreshes run in one coroutine, one after another. A failure is only logged, so a
        // failed restaurant refresh does not stop the tag and city refreshes. The fresh data
        // reaches the screen through the observed streams, not through these results.
        launchLoading {
            homeRepository.refreshRestaurants().apply {
                if (isSuccess) {
                    logger.info("Fetched restaurants successfully")
                }
                onFailure {
                    logger.error("Error occurred when fetching restaurants", it)
                }
            }
            homeRepository.refreshTags().apply {
                if (isSuccess) {
                    logger.info("Fetched cities successfully")
                }
                onFailure {
                    logger.error("Error occurred when fetching cities", it)
                }
            }
            homeRepository.refreshCities().apply {
                if (isSuccess) {
                    logger.info("Fetched tags successfully")
                }
                onFailure {
                    logger.error("Error occurred when fetching tags", it)
                }
            }
        }
    }

    /**
     * A null delivery does nothing; otherwise the delivery is passed as the dialog's navigation
     * argument.
     */
    fun showDeliveryDialog(relevoRestaurantDelivery: RelevoRestaurantDelivery?) {
        relevoRestaurantDelivery?.apply {
            navigator.navigate(HomeFragmentDirections.showDeliveryDialog(this))
        }
    }

    /** Shows the delivery dialog of the selected restaurant's Lieferando entry, if it has one. */
    fun openLieferando() =
        showDeliveryDialog(liveValue.selectedRestaurant?.deliverers?.find { it.name == "Lieferando" })

    /** Back from the map leaves the screen. */
    fun clearEntries() = clearSubscriptions()

    /**
     * Returns the Job so callers can wait for or cancel it. The state is set before any network
     * call, and passing nulls clears both the restaurant and the marker.
     */
    fun setSelectedRestaurant(restaurant: RelevoRestaurant?, selectedMarker: RestaurantMarker?): Job {
        return launchLoading(homeDispatcher) {
            setLiveValue(
                liveValue.copy(selectedRestaurantMarker = selectedMarker)
                    .copy(selectedRestaurant = restaurant)
            )
            restaurant?.apply {
                val user = getCurrentUser(userRepository)
                // Without a signed-in user the selection is still shown, but nothing is reported.
                user ?: return@launchLoading
                homeRepository.updateRestaurant(restaurantId, user.userId)
            }
        }
    }
}
