/*
 * Two states an offline item can be in: borrowed or returned.
 */
package com.zalvanix.utils

enum class OfflineRelevoItemStatus {
    BORROWED,
    RETURNED
}
