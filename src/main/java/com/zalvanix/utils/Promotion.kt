/*
 * Promotion record whose fields all have defaults, so it can be built without arguments.
 */
package com.zalvanix.utils

data class Promotion(
    val id: String = "",
    val name: String = ""
)
