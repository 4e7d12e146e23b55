/*
 * Declares suspend lookups of active relevos, with an optional user id, and of single relevo
 * items.
 */
package app.network.api

import com.zalvanix.data.network.ActiveRelevosResponse
import com.zalvanix.data.network.RelevoItemResponse

interface RelevoApi {
    suspend fun getActiveRelevos(accept: String, userId: Int?): ActiveRelevosResponse
    suspend fun getRelevoItem(itemId: Int): RelevoItemResponse
}
