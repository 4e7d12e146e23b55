/*
 * Pairs an item name with its count.
 */
package com.zalvanix.utils

data class ItemNameAndCounts (
    val name: String,
    val count: Int,
)
