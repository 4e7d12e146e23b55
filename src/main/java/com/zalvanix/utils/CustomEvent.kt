/*
 * Wraps a single tag string as an event value.
 */
package com.zalvanix.utils

data class CustomEvent(val tag: String)
