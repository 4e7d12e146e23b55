/*
 * Six scan modes as enum constants; no data or behavior is attached.
 */
package com.zalvanix.screens.scan

enum class ScanMode {
    BORROW,
    RETURN,
    OLD,
    SHORT,
    LONG,
    OFFLINE_RELEVO
}
