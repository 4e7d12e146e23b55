/*
 * Holds one flag, hide, which is true unless given otherwise.
 */
package com.zalvanix.screens.home

data class HideRestaurantCard(
    val hide: Boolean = true
)
