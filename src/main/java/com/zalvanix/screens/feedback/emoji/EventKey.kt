/*
 * Events that a feedback prompt can follow; as enums they are also java.io.Serializable.
 */
package com.zalvanix.screens.feedback.emoji

import kotlinx.serialization.Serializable

@Serializable
enum class EventKey {
    first_borrow,
    first_return,
}
