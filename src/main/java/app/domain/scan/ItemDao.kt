/*
 * Stores RelevoMetaCategory items through separate insert and update calls, and reads them either
 * as observable LiveData or as one suspend list.
 */
package app.domain.scan

import androidx.lifecycle.LiveData
import app.category.RelevoMetaCategory

interface ItemDao  {
    fun observeItems(): LiveData<List<RelevoMetaCategory>>

    suspend fun insertItems(items: List<RelevoMetaCategory>)

    suspend fun updateItems(items: List<RelevoMetaCategory>)

    suspend fun getAllItems(): List<RelevoMetaCategory>
}
