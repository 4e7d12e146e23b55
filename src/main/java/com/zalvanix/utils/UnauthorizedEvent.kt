/*
 * Event value flagging unauthorized state, with the flag defaulting to true.
 */
package com.zalvanix.utils

data class UnauthorizedEvent(val isUnauthorized: Boolean = true)
