/*
 * Serializable enum with two groups, BOWLS and CUPS, in that order.
 */
package com.zalvanix.utils

import kotlinx.serialization.Serializable

@Serializable
enum class CategoryGroup {
    BOWLS,
    CUPS
}
