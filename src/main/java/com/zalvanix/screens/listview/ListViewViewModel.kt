/*
 * Holds the state for the restaurant list screen and derives the visible list from it. The
 * constructor sets the locale and subscribes to categories, restaurants, cities and tags. It then
 * fetches cities and tags in launchLoading blocks that pick a default city and tag.
 * filteredRestaurants rebuilds the list from that state on each read: an optional contact entry,
 * then the promoted restaurants, then the restaurants that pass the search, tag, category and city
 * filters, sorted by distance or by name. The remaining methods update search, refresh and
 * selection fields of the same state.
 */
package com.zalvanix.screens.listview

import android.location.Location
import androidx.lifecycle.LiveData
import api.RestaurantApi
import api.SyncApi
import app.category.collectSelected
import app.category.getCategoryIds
import app.category.RelevoMetaCategory
import app.util.AppUtils.Companion.restaurantTagFor
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.domain.models.RelevoRestaurantDelivery
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrentUser
import com.zalvanix.session.getLocale
import com.zalvanix.session.readSessionValue
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import com.zalvanix.utils.lifecycle.launchLoading
import kotlinx.coroutines.CoroutineDispatcher
import ui.base.LiveDataViewModel

class ListViewViewModel(
    val homeRepository: RestaurantApi,
    val userRepository: UserRepository,
    val listViewDispatcher: CoroutineDispatcher,
    dashboardRepository: SyncApi
) : LiveDataViewModel<ListViewData>(ListViewData()) {

    /**
     * The category list from the dashboard repository. filteredRestaurants keeps only restaurants
     * that have a category among the ones selected here.
     */
    val obreRel: LiveData<List<RelevoMetaCategory>> = dashboardRepository.observeCart()

    val permissionRequestEvent = SingleLiveEvent<Boolean>()

    /** The navigator, as the city-picker click listeners name it. */
    val cityPicker get() = navigator

    init {
        // Set first, because the tag block below and updateTagSelection match tags against this
        // locale's restaurant tag.
        liveValue = liveValue.copy(currentLocale = userRepository.getLocale())
        obreRel.observeWeak(ObreRelHandler(this))
        homeRepository.observeRestaurants().observeWeak(RestaurantsResultHandler(this))
        // Cities and tags stored later (the map's refresh) and the city chosen last reach the list too.
        observeCities(this)
        observeTags(this)

        launchLoading {
            // The state is read once the query is back, so what arrived meanwhile (categories) stays.
            liveValue = homeRepository.cities().let { liveValue.withCities(it) }
            // Default city: the one nearest the known location. With no location, it is the first
            // city named vienna in any letter case. With neither, it is null, which makes
            // filteredRestaurants empty.
            val currentLocation = liveValue.currentLocation
            liveValue = liveValue.copy(
                selectedCity = currentLocation
                    ?.let(homeRepository::getNearestCity)
                    ?: liveValue.cities.firstOrNull {
                        it.name?.equals("vienna", ignoreCase = true) == true
                    }
            )
        }
        launchLoading {
            liveValue = homeRepository.tags().let { liveValue.withTags(it) }
            // Only the tag whose tagId equals the locale's restaurant tag is marked selected, and
            // that tag also becomes selectedTag; updateTagSelection repeats these two steps.
            liveValue = liveValue.withTags(liveValue.tags.map { tag -> tag.copy(selected = tag.tagId == liveValue.currentLocale.restaurantTagFor().tagId) })
            liveValue = liveValue.withSelectedTag(liveValue.currentLocale.restaurantTagFor())
        }
    }

    /** Swipe-to-refresh fetches restaurants, tags and cities again. */
    fun onRefresh() = launchLoading { fetchAllData(this@ListViewViewModel) }

    /**
     * Before the base class clears its subscriptions, the city search term and the tag selection
     * go back to their locale defaults.
     */
    override fun clearSubscriptions() {
        updateTagSelection()
        super.clearSubscriptions()
    }

    fun updateTagSelection() {
        liveValue = liveValue.withCitySearchTerm("")
        liveValue = liveValue.withTags(liveValue.tags.map { tag -> tag.copy(selected = tag.tagId == liveValue.currentLocale.restaurantTagFor().tagId) })
        liveValue = liveValue.withSelectedTag(liveValue.currentLocale.restaurantTagFor())
    }

    val filteredRestaurants: List<RelevoRestaurant> get() {
        // Without a selected city the list is empty. Otherwise the contact check below looks at
        // the unfiltered restaurants, so the entry stays even when the filters drop every
        // restaurant.
        if (liveValue.selectedCity == null) return emptyList()
        // A contact entry leads the list when the city has restaurants but none of them is promoted
        return (if (liveValue.promotedRestaurantsForCity.isEmpty() && liveValue.restaurants.isNotEmpty()) listOf(RelevoRestaurant("contact")) else emptyList()) +
                liveValue.promotedRestaurantsForCity +
                liveValue.restaurants
                    .map { restaurant ->
                        liveValue.currentLocation
                            ?.takeIf { hasLocationPermission() }
                            ?.let { currentLocation ->
                                restaurant.copy(
                                    // distance in kilometres
                                    distance = currentLocation.distanceTo(Location("locationA").apply {
                                        // A null or unparsable coordinate keeps the new Location's
                                        // default value. distanceTo returns metres, so 2500 m
                                        // becomes a distance of 2.5.
                                        restaurant.latitude?.toDoubleOrNull()?.let { latitude = it }
                                        restaurant.longitude?.toDoubleOrNull()?.let { longitude = it }
                                    }) / 1000f
                                )
                            }
                            ?: restaurant
                    }
                    .filter {
                        // A restaurant stays only if all four hold: the search term is empty or is
                        // found, ignoring case, in its name or a tag name; no tag is selected or
                        // it carries that tag; one of its categories is among the selected ones;
                        // and its cityId equals the selected city's.
                        val searchTerm = liveValue.searchTerm
                        (searchTerm
                            .isNullOrEmpty()
                                || it.restaurantName?.contains(searchTerm, ignoreCase = true) == true
                                || it.tags.any { tag -> tag.name?.contains(searchTerm, ignoreCase = true) == true }
                                )

                                && (liveValue.selectedTag
                            ?.tagId
                            .isNullOrEmpty()
                                || it.tags.any { it.tagId == liveValue.selectedTag?.tagId })
                                && (it.obreRel
                                    .any {
                                        getCategoryIds(
                                                liveValue.obreRel
                                                    .collectSelected()
                                            )
                                            .contains(it.categoryId)
                                    })
                                    && it.cityId == liveValue.selectedCity?.cityId
                    }
                    .sortedWith(
                        if (hasLocationPermission()) ListViewViewModel.ByDistanceComparator()
                        else ListViewViewModel.ByNameComparator()
                    )
    }

    fun hasLocationPermission(): Boolean {
        // Any stored value other than exactly Yes, including none, counts as no permission, which
        // also turns off distances and the distance sort.
        return userRepository.readSessionValue("LocationPerm") == "Yes"
    }

    fun setSearchQuery(searchTerm: String?) {
        liveValue = liveValue.copy(searchTerm = searchTerm)
    }

    fun setRefreshing(refreshing: Boolean) {
        liveValue = liveValue.copy(isRefreshing = refreshing)
    }

    /**
     * compareValues ranks null below any value, so restaurants without a distance come first. Only
     * the filtered restaurants are sorted; the contact entry and the promoted ones stay ahead of
     * them.
     */
    class ByDistanceComparator : Comparator<RelevoRestaurant> {
        override fun compare(p0: RelevoRestaurant, p1: RelevoRestaurant): Int {
            return compareValues(p0.distance, p1.distance)
        }

    }

    /**
     * Null names sort before all others, and the string comparison is case-sensitive.
     */
    class ByNameComparator : Comparator<RelevoRestaurant> {
        override fun compare(p0: RelevoRestaurant, p1: RelevoRestaurant): Int {
            return compareValues(p0.restaurantName, p1.restaurantName)
        }

    }

    /**
     * A null delivery does nothing; otherwise the delivery dialog is opened with it.
     */
    fun showDeliveryDetails(it: RelevoRestaurantDelivery?) {
        it?.let { d ->
            navigator.navigate(ListViewFragmentDirections.showDeliveryDialog(d))
        }
    }

    /**
     * Runs on listViewDispatcher. The selection, even null, is stored first. The repository update
     * is skipped when the restaurant is null or there is no current user; otherwise it gets the
     * restaurant id and that user's id.
     */
    fun selectRestaurant(restaurant: RelevoRestaurant?) = launchLoading(listViewDispatcher) {

        liveValue = liveValue.withSelectedRestaurant(restaurant)

        (restaurant ?: return@launchLoading).also {

            homeRepository.updateRestaurant(
                restaurant.restaurantId,
                (userRepository.getCurrentUser() ?: return@launchLoading).userId
            )
        }
    }

}
