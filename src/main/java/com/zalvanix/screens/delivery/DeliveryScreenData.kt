/*
 * Holds the delivery dialog's state: the chosen delivery, null until arguments are applied, and a
 * loading flag that withIsLoading replaces through copy.
 */
package com.zalvanix.screens.delivery

import com.zalvanix.domain.models.RelevoRestaurantDelivery
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class DeliveryScreenData(
    val delivery: RelevoRestaurantDelivery? = null,
    override val isLoading: Boolean = false
) : LoadingIndicator<DeliveryScreenData> {
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)

}
