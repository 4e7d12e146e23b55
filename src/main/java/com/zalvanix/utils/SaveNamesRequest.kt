/*
 * Holds a first name and a last name as one value object.
 */
package com.zalvanix.utils

data class SaveNamesRequest(
    val firstName: String,
    val lastName: String
)
