/*
 * Carries an optional server message about account deletion, which is null when absent.
 */
package com.zalvanix.data.network

data class DeleteAccountResponse(
    val message: String? = null
)
