package com.zalvanix.utils

/**
 * Both flags are required, non-null Booleans.
 */
data class PaymentStatusResponse(
    val isConfigured: Boolean,
    val isTrial: Boolean
)
