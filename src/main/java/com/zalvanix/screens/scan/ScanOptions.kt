/*
 * Sealed scan option results: empty, or data with an optional count and label.
 */
package com.zalvanix.screens.scan

sealed interface ScanOptions {
    class EmptyScanOptions(message: String? = null): ScanOptions
    class ScanOptionsData(val count: Int? = null, val label: String? = null): ScanOptions
}
