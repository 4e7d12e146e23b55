package com.zalvanix.screens.more

/**
 * Holds the MoreApi and exposes no members of its own.
 */
class MoreRepository(
    private val api: MoreApi
)
