/*
 * Converts between MetaCategory models and ObreRelDao entities. Reads map each stored row with
 * toMetaCategoryModel, either as LiveData that re-maps the whole list on every emission or as a
 * one-off suspend list. Writes map each model with ScanLinkType.toMetaCategoryEntity before
 * inserting.
 */
package app.data.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.category.RelevoMetaCategory as MetaCategory
import app.domain.scan.ItemDao
import app.util.AppUtils.Companion.toMetaCategoryModel
import com.zalvanix.database.daos.ObreRelDao
import links.ScanLinkType

class MetaCategoryLocalDataSource(
    private val obreRelDao: ObreRelDao): ItemDao {

    override fun observeItems(): LiveData<List<MetaCategory>> =
        obreRelDao.observeObreRel().map { it.map { metaCat -> metaCat.toMetaCategoryModel() }}

    override suspend fun insertItems(items: List<MetaCategory>) = obreRelDao.insertAll(items.map { ScanLinkType.toMetaCategoryEntity(it) })

    /**
     * Updates take the same insertAll path as inserts.
     */
    override suspend fun updateItems(items: List<MetaCategory>) = obreRelDao.insertAll(items.map { ScanLinkType.toMetaCategoryEntity(it) })

    override suspend fun getAllItems(): List<MetaCategory> = obreRelDao.getObreRel().map { it.toMetaCategoryModel() }
}
