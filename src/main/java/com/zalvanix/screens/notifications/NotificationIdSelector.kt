/*
 * Supplies the notification id as the key that the adapter's differ is built with.
 */
package com.zalvanix.screens.notifications

import com.zalvanix.utils.Notification

fun selectIdOf(item: Notification): Any {
    return item.id
}
