/*
 * Treats a notification setting as enabled only when it is PUSH or EMAIL.
 */
package com.zalvanix.utils

val NotificationConfigValue.isEnabled get() = this == NotificationConfigValue.PUSH || this == NotificationConfigValue.EMAIL
