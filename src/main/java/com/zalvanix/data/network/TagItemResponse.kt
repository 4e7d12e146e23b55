/*
 * Tag item keyed by a string id, with a name that defaults to empty.
 */
package com.zalvanix.data.network

data class TagItemResponse(
    val id: String,
    val name: String = ""
)
