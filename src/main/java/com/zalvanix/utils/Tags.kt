/*
 * Java-serializable id-and-name entry with a selection flag; only id is required.
 */
package com.zalvanix.utils

import java.io.Serializable

/**
 * Because isSelected is part of data-class equality, the same id with different selection states
 * compares unequal.
 */
data class Tags(
    val id: String,
    val name: String = "",
    val isSelected: Boolean = false
) : Serializable
