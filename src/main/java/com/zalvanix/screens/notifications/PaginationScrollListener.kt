/*
 * Requests the next notifications page when the list is scrolled to its end. On each scroll event
 * it reads the fragment view model's state. If no load is running and the current page is not the
 * last page, it writes the incremented page into state before calling getNotificationsList, so
 * that call sees the new page number.
 */
package com.zalvanix.screens.notifications

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(
    val linearLayoutManager: LinearLayoutManager,
    val fragment: NotificationsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = linearLayoutManager.childCount
        val totalItemCount = linearLayoutManager.itemCount
        val pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
        with(fragment.viewModel) {
            val pagination = getViewState.pagination
            // Load the next page only when idle, more pages exist and the list end is reached
            if (!getViewState.isLoading && pagination.page != pagination.lastPage
                && visibleItemCount + pastVisiblesItems >= totalItemCount
                && pastVisiblesItems >= 0) {
                // Example: with 10 items and 4 visible starting at position 6, 4 + 6 >= 10 holds,
                // so page 1 becomes page 2.
                val nextPage = pagination.page.plus(1)
                updateState(
                    getViewState.withPagination(
                        pagination.copy(
                            page = nextPage
                        )
                    )
                )
                getNotificationsList()
            }
        }
    }
}
