/*
 * Lists three channel values: push, email, or none at all.
 */
package com.zalvanix.utils

enum class NotificationConfigValue{
    PUSH, EMAIL, NONE
}
