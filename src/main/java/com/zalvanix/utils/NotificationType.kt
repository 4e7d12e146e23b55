/*
 * Two kinds of notification: shown in the app, or default.
 */
package com.zalvanix.utils

enum class NotificationType {
    IN_APP, DEFAULT
}
