/*
 * Holds the return screen's state as an immutable value that changes only through copies, such as
 * withIsLoading and withItems.
 */
package com.zalvanix.screens.returnScreen

import com.zalvanix.utils.ScanItem
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class ReturnScreenData(
  val items: List<ScanItem> = emptyList(),
  val binId: Int? = null,
  val areAllSelected: Boolean = false,
  val natureIndex: Double? = null,
  val returnPercent: Double? = null,
  val networkAvailable: Boolean = true,
  override val isLoading: Boolean = false,
) : LoadingIndicator<ReturnScreenData> {
  override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
  fun withItems(items: List<ScanItem>) = copy(items = items)

  /**
   * Computed again on each read. It keeps selected items whose product id parses as an Int, so
   * "12" gives 12, while non-numeric or missing ids are skipped.
   */
  val selectedProductIds: List<Int>
    get() = items.filter { it.isSelected }
      .mapNotNull { scanItem -> scanItem.products?.id?.toIntOrNull() }
}
