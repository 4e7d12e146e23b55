/*
 * Holds one signed-in user's token, ids and first name, as kept in preferences.
 */
package com.zalvanix.session

data class AuthenticatedUser(
    val token: String,
    val userId: Int,
    val firstName: String,
    val relevoUserId: String,
)
