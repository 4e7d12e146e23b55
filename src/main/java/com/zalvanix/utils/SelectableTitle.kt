/*
 * Immutable list-item state pairing a title resource id with its selection flag, plus an optional
 * drawable.
 */
package com.zalvanix.utils

data class SelectableTitle(
    val titleRes : Int,
    val isSelected: Boolean,
    val enTitle: String = "",
    val leftDrawable : Int? = null,
)
