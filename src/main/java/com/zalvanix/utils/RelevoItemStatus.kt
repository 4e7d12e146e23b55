/*
 * Enumerates three item states, in ordinal order: not returned, returned, paid.
 */
package com.zalvanix.utils

enum class RelevoItemStatus  {
    NOT_RETURNED, RETURNED, PAID
}
