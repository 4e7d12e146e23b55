/*
 * Holds paging values; defaults are page 1, 10 per page and total 20.
 */
package app.gardevo

data class PaginationModel(
    val lastPage: Int = 0,
    val perPage: Int = 10,
    val page: Int = 1,
    val total: Int = 20,
    val timestamp: String = ""
)
