/*
 * Holds the immutable state of the restaurant list screen: the chosen city, tag, search terms,
 * location, locale and the loaded cities, tags, categories and restaurants. Every change goes
 * through a with* or set* method, which returns a new copy through the data class copy and leaves
 * the receiver unchanged. Derived lists are recomputed from the current fields on each read.
 */
package com.zalvanix.screens.listview

import android.location.Location
import app.category.RelevoMetaCategory
import app.category.collectSelected
import app.category.getCategoryIds
import app.util.AppUtils as RelevoUtils
import com.zalvanix.domain.models.RelevoCity
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.domain.models.RelevoRestaurantTag
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class ListViewData(
        val selectedCity: RelevoCity? = null,
        val selectedTag: RelevoRestaurantTag? = null,
        val searchTerm: String? = null,
        val citySearchTerm: String? = null,
        val currentLocation: Location? = null,
        val currentLocale: String? = null,
        val tags: List<RelevoRestaurantTag> = emptyList(),
        val isInternet: Boolean = true,
        val cities: List<RelevoCity> = emptyList(),
        val obreRel: List<RelevoMetaCategory> = emptyList(),
        val promotedRestaurants: List<RelevoRestaurant> = emptyList(),
        val restaurants: List<RelevoRestaurant> = emptyList(),
        val selectedRestaurant: RelevoRestaurant? = null,
        val selectedMetaCategory: RelevoMetaCategory? = null,
        val isRefreshing: Boolean = false,
        override val isLoading: Boolean = false
) : LoadingIndicator<ListViewData> {

    /**
     * Keeps promoted restaurants whose cityId equals the selected city's id and that have at least
     * one category whose id is among the ids of the selected entries of obreRel. The set of
     * selected ids is rebuilt for every category that is checked.
     */
    val promotedRestaurantsForCity: List<RelevoRestaurant>
        get() = promotedRestaurants
                .filter { it.cityId == selectedCity?.cityId }
                .filter { restaurant ->
                    restaurant.obreRel.any { category ->
                        category.categoryId in getCategoryIds(obreRel.collectSelected())
                    }
                }


    /**
     * The first entry is the locale's default tag from RelevoUtils, selected only when no tag in
     * tags is selected. After it come the tags used by at least one restaurant, in their order in
     * tags. With tags A (selected) and B, and restaurants tagged only with B, the result is the
     * unselected default followed by B.
     */
    val availableTags: List<RelevoRestaurantTag>
        get() =
            listOf(
                    RelevoUtils.restaurantTagFor(currentLocale).copy(
                            selected = !tags.any { it.selected }),
                    *tags.filter { tag ->
                        val tagIds = restaurants.flatMap { restaurant ->
                            restaurant.tags.map { it.tagId }
                        }
                        tagIds.contains(tag.tagId)
                    }.toTypedArray())

    val filteredCities: List<RelevoCity>
        get() = citySearchTerm.let {
            // A null or empty term returns every city. Otherwise a city is kept when its name
            // contains the term, ignoring case, so "ber" keeps "Berlin".
            if (it.isNullOrEmpty()) cities else cities.filter { city -> city.name.contains(it, ignoreCase = true) }
        }

    fun withCities(cities: List<RelevoCity>): ListViewData {
        return copy(cities = cities)
    }

    fun withCitySearchTerm(citySearchTerm: String?): ListViewData {
        return copy(citySearchTerm = citySearchTerm)
    }

    /** The with* copies and the selected restaurant under the names their callers use. */
    fun setCities(cities: List<RelevoCity>) = withCities(cities)
    fun setSearchText(searchTerm: String?) = withSearchTerm(searchTerm)
    fun setSelectedCity(selectedCity: RelevoCity?) = withSelectedCity(selectedCity)
    fun setTags(tags: List<RelevoRestaurantTag>) = withTags(tags)
    fun setRestaurant(restaurant: RelevoRestaurant?) = withSelectedRestaurant(restaurant)
    fun restaurant() = selectedRestaurant
    val restaurant: RelevoRestaurant? get() = selectedRestaurant
    val listSelectedRestaurant: RelevoRestaurant? get() = selectedRestaurant

    fun withSearchTerm(searchTerm: String?): ListViewData {
        return copy(searchTerm = searchTerm)
    }

    fun withSelectedCity(selectedCity: RelevoCity?): ListViewData {
        return copy(selectedCity = selectedCity)
    }

    fun withSelectedRestaurant(selectedRestaurant: RelevoRestaurant?): ListViewData {
        return copy(selectedRestaurant = selectedRestaurant)
    }

    fun withSelectedTag(selectedTag: RelevoRestaurantTag?): ListViewData {
        return copy(selectedTag = selectedTag)
    }

    fun withTags(tags: List<RelevoRestaurantTag>): ListViewData {
        return copy(tags = tags)
    }

    /**
     * Implements LoadingIndicator by returning a copy that changes only isLoading.
     */
    override fun withIsLoading(isLoading: Boolean): ListViewData {
        return copy(isLoading = isLoading)
    }

}
