/*
 * Immutable scan screen state; every change yields a new instance through copy, including the
 * loading toggle required by LoadingIndicator.
 */
package com.zalvanix.screens.scan

import com.zalvanix.utils.FeedbackEventResponse
import com.zalvanix.utils.ItemNameAndCounts
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class ScanScreenData(
  val scanTimeStamp: Long? = null,
  val offlineProducts: List<String> = emptyList(),
  val bowls: List<String> = emptyList(),
  val cups: List<String> = emptyList(),
  val eventToShowResponse: FeedbackEventResponse? = null,
  val scanningEnabled: Boolean = true,
  val networkAvailable: Boolean = false,
  val productId: String? = null,
  val currentScannedQrs: List<String> = emptyList(),
  override val isLoading: Boolean = false
) : LoadingIndicator<ScanScreenData> {
  override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)

  /**
   * Recomputed on each access. Each bowl string becomes its own entry with count 1 and duplicates
   * are not merged, so ["a","a"] gives two (a, 1) entries.
   */
  val bowlCounts: List<ItemNameAndCounts>
    get() = bowls.map { ItemNameAndCounts(it, 1) }

  /**
   * Works like bowlCounts but for cups, so every entry has count 1 whatever the repetition.
   */
  val cupCounts: List<ItemNameAndCounts>
    get() = cups.map { ItemNameAndCounts(it, 1) }

  /**
   * Replaces the whole list rather than appending to it.
   */
  fun withCurrentScannedQrs(processedQrs: List<String>) = copy(currentScannedQrs = processedQrs)
}
