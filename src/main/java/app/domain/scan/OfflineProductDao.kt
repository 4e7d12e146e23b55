/*
 * Tracks saved offline products by product code, with most calls scoped to a user id.
 */
package app.domain.scan

import com.zalvanix.database.entities.OfflineProductEntity

interface OfflineProductDao {
    
    suspend fun isOfflineProductSaved(code: String, userId: Int): Boolean
    
    suspend fun getOfflineProduct(code: String, userId: Int): OfflineProductEntity?

    suspend fun removeOfflineProduct(code: String, userId: Int)
    
    suspend fun saveOfflineProduct(code: String, userId: Int)
    
    /**
     * Takes only a code and no user id, unlike the other calls here.
     */
    suspend fun hasOfflineProduct(code: String): Boolean
}
