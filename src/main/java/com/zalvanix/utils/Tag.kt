/*
 * Immutable id-and-name string pair; both fields are required and non-null.
 */
package com.zalvanix.utils

data class Tag(
    val id: String,
    val name: String
)
