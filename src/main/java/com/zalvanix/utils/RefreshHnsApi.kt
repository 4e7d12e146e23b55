/*
 * Immutable value carrying a single flag, with data-class equality over it.
 */
package com.zalvanix.utils

data class RefreshHnsApi(val update: Boolean)
