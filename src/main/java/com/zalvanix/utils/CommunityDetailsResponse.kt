/*
 * Holds two required integer totals, one for saves and one for users.
 */
package com.zalvanix.utils

data class CommunityDetailsResponse(
    val totalSaves: Int,
    val totalUsers: Int
) {
}
