/*
 * Answers offline-product queries for scanned codes and stores borrowed items locally.
 * hasOfflineProduct checks a code against a list read from a bundled JSON asset and cached in
 * qrCodesList. The saved, get and remove calls go to the products and offline-products DAOs, keyed
 * by barcode and version. saveOfflineProduct turns a deeplink into an OfflineProductEntity marked
 * BORROWED and stamped with the current time.
 */
package app.data.scan

import android.content.res.AssetManager
import android.net.Uri

import app.domain.scan.OfflineProductDao

import com.zalvanix.database.daos.ObreRelDao
import com.zalvanix.database.daos.OfflineProductsDao
import com.zalvanix.database.daos.ProductsDao
import com.zalvanix.database.entities.OfflineProductEntity
import com.zalvanix.screens.scan.ScanMode
import com.zalvanix.utils.OfflineRelevoItemStatus

import links.ScanLinkType

import app.util.AppUtils.Companion.toMetaCategoryModel

import java.io.IOException
import java.nio.charset.Charset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ScanLocalDataSourceImpl(private val obreRelDao: ObreRelDao,
                              private val productsDao: ProductsDao,
                              private val offlineProductsDao: OfflineProductsDao,
                              private val assetManager: AssetManager) : OfflineProductDao {
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Stays empty until a load returns a non-empty list, so an empty or failed read is retried on
     * the next lookup.
     */
    private var qrCodesList = listOf<String>()

    override suspend fun hasOfflineProduct(barcode: String): Boolean = getQrCodesListInstance().contains(barcode)

    /**
     * True if either table holds an active row for this barcode and version.
     */
    override suspend fun isOfflineProductSaved(barcode: String, version: Int): Boolean =
        productsDao.findActiveProduct(barcode, version) != null || offlineProductsDao.findActiveOfflineProduct(barcode, version) != null

    override suspend fun getOfflineProduct(barcode: String, version: Int): OfflineProductEntity? =
        offlineProductsDao.findActiveOfflineProduct(barcode, version)

    override suspend fun saveOfflineProduct(deeplink: String, version: Int) {
        val uri = Uri.parse(deeplink)
        val scanLinkType = ScanLinkType.fromPath(uri.path)
        // OLD links use the whole deeplink as uid; other links need a uid query parameter, or the
        // !! throws NullPointerException.
        val uid = if (scanLinkType == ScanMode.OLD) deeplink else uri.getQueryParameter("uid")!!
        // A missing or non-numeric mc gives null, which is still passed to findMetaCategoryById.
        val metaCategoryId = uri.getQueryParameter("mc")?.toIntOrNull()
        val metaCategory = obreRelDao.findMetaCategoryById(metaCategoryId)
        // Only BORROW links keep the looked-up meta category.
        val metaCategoryFinal = when (scanLinkType) {
            ScanMode.BORROW -> metaCategory
            else -> null
        }
        val status = OfflineRelevoItemStatus.BORROWED
        val date = Clock.System.now()
        val metaData = when (scanLinkType) {
            ScanMode.OLD -> null
            else -> uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
        }
        val metaCategoryModel = metaCategoryFinal?.toMetaCategoryModel()
        // The second constructor parameter keeps its default value
        offlineProductsDao.saveOfflineProduct(
            OfflineProductEntity(
                uId = uid,
                itemStatus = status,
                params = metaData,
                timeStamp = date,
                userId = version,
                productMetaCategory = metaCategoryModel
            )
        )
    }

    override suspend fun removeOfflineProduct(barcode: String, version: Int) = offlineProductsDao.removeOfflineProduct(barcode,
        version)

    /**
     * Loads on the IO dispatcher only while the cache is empty, then stores the result in
     * qrCodesList.
     */
    private suspend fun getQrCodesListInstance() = qrCodesList.ifEmpty {
        withContext(Dispatchers.IO) {
            try {
                val env = "prod"
                // env is fixed to "prod", so the prod asset is always opened.
                val prod = env == "prod"
                val inputStream = assetManager.open(if (prod) "prod-borrowQRCodes.json" else "debug-borrowQRCodes.json")
                val size: Int = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val jsonString = buffer.toString(Charset.defaultCharset())
                json.decodeFromString<List<String>>(jsonString)
            } catch (e: IOException) {
                e.printStackTrace()
                listOf()
            }
        }
    }.also { qrCodesList = it }
}
