/*
 * Immutable value pairing a tag's string identifier with its display name.
 */
package com.zalvanix.database.entities

data class TagEntity(
    val tagId: String,
    val name: String
)
