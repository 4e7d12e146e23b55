package com.zalvanix.screens.more

/**
 * Holds the MoreApi; the view model calls its endpoints through [api].
 */
class MoreRepository(
    val api: MoreApi
)
