/*
 * Bridges a remote API and a local item store that holds a cart of categories, wrapping each
 * suspend call in runCatching so that failures come back as a Result instead of being thrown.
 * observeCart exposes the stored items as sorted LiveData. clearPayment and completePayment each
 * fetch the categories for an event, read every stored item and write the items back, linking the
 * two sides by category id.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import api.SyncApi
import app.category.RelevoMetaCategory as MetaCategoryItem
import app.domain.scan.ItemDao
import mappers.toMetaCategory as toMetaCategoryItem
import app.network.api.MiscApi
import com.zalvanix.data.network.MetaCategoryResponse
import com.zalvanix.database.entities.MetaCategoryType
import com.zalvanix.utils.PaymentStatusResponse

class DashboardRepositoryImpl(val remoteDataSource: MiscApi, val localDataSource: ItemDao) :
    SyncApi {

            // Non-parent categories are ordered before parent categories.
            override fun observeCart(): LiveData<List<MetaCategoryItem>> = localDataSource.observeItems().map { list ->
                list.sortedWith { o1, o2 ->
                    compareValues(
                        o1.type == MetaCategoryType.PARENT,
                        o2.type == MetaCategoryType.PARENT
                    )
                }
            }

    override suspend fun getForcingAppVersion(
        platform: String, version: String, buildNumber: String,
    ) = kotlin.runCatching {
            // Any exception from the API call becomes a failed Result.
            remoteDataSource.getAppVersion(platform, version, buildNumber)
            }

    override suspend fun replaceCart(cart: List<MetaCategoryItem>) : Result<Unit>{
        return kotlin.runCatching {
            localDataSource.updateItems(cart)
        }
    }

    override suspend fun getPaymentStatus(eventId: Int): Result<PaymentStatusResponse> {
        return kotlin.runCatching {
                remoteDataSource.getPaymentStatus(eventId)
            }
        }

        override suspend fun clearPayment(eventId: Int): Result<Unit> {
            return kotlin.runCatching {
                    // This call passes true as the second argument, where completePayment passes
                    // null.
                    val caps = remoteDataSource.getObreRel(eventId, true)
                    val currentList = localDataSource.getAllItems()
                    // Items are only updated, never added or removed, and a stored item whose id
                    // is missing from the response is set inactive.
                    localDataSource.updateItems(markActiveCategories(currentList, caps))
                }
            }

        override suspend fun completePayment(eventId: Int): Result<Unit> {
            return kotlin.runCatching {
                    val caps = remoteDataSource.getObreRel(eventId, null)
                    val cart = localDataSource.getAllItems()
                    // Only the matched items feed applySelectionState, but its result has one
                    // entry per fetched category. Fetched categories with no stored item are
                    // therefore written as unselected, and if no item matches at all, the default
                    // selection applies.
                    val (matched, unmatched) = splitByResponseIds(cart, caps)
                    localDataSource.updateItems(applySelectionState(matched, caps).map { it.toMetaCategoryItem() })
                    // Stored items that the response lacks are inserted unchanged, after the
                    // update.
                    localDataSource.insertItems(unmatched)
                }
            }

        // Carries the stored selection over to the fetched categories; without stored ones,
        // every subcategory and every non-parent category starts selected.
        fun applySelectionState(
            cart: List<MetaCategoryItem>, caps: List<MetaCategoryResponse>,
        ): List<MetaCategoryResponse> {
            return if (cart.isNotEmpty()) {
                caps.map { cat ->
                    val sub = cart.find { it.categoryId == cat.id }
                    // For example, stored category 5 with subcategory 7 selected, fetched as 5
                    // with subcategories 7 and 8, keeps 7 selected and leaves 8 unselected; null
                    // subcategory lists stay null.
                    cat.copy(subcategories = cat.subcategories?.map { sub2 ->
                        sub2.copy(isSelected = sub?.subcategories?.find { cSub -> cSub.categoryId == sub2.id }?.isSelected == true)
                    }, isSelected = sub?.isSelected == true)
                }
            } else {
                caps.map { cat ->
                    cat.copy(
                        subcategories = cat.subcategories?.map {
                            it.copy(isSelected = true)
                        },
                        isSelected = cat.type != MetaCategoryType.PARENT,
                    )
                }
            }
        }

        fun markActiveCategories(
            cart: List<MetaCategoryItem>, caps: List<MetaCategoryResponse>,
        ): List<MetaCategoryItem> =
            cart.map {
                // For example, stored ids 1 and 2 against fetched ids 2 and 3 leave 1 inactive and
                // 2 active.
                it.copy(isActive = caps.any { cap -> it.categoryId == cap.id })
            }

        fun splitByResponseIds(
            cart: List<MetaCategoryItem>, response: List<MetaCategoryResponse>,
        ): Pair<List<MetaCategoryItem>, List<MetaCategoryItem>> {
            // Each item goes into exactly one of the two lists, and cart order is kept within each
            // list.
            val matched = mutableListOf<MetaCategoryItem>()
            val unmatched = mutableListOf<MetaCategoryItem>()
            cart.forEach {
                if (response.any { cap -> cap.id == it.categoryId }) {
                    matched.add(it)
                } else {
                    unmatched.add(it)
                }
            }
            return Pair(matched, unmatched)
        }
    }
