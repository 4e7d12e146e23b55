/*
 * Response holding a nullable event key and component type.
 */
package com.zalvanix.utils

data class FeedbackEventResponse(
    val eventKey: String?,
    val componentType: String?,
)
