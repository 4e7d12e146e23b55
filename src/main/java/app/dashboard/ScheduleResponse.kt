/*
 * Holds a result with an optional error code and a success flag that defaults to true.
 */
package app.dashboard

data class ScheduleResponse(
    val error: Int? = null,
    val success: Boolean = true
)
