/*
 * Refreshes one relevo entry for an authenticated user: it fetches the item by id, copies its
 * extendability and expiry onto each list entry with that id, sets the loading flag, publishes the
 * new list and clears subscriptions. Fetch failures go to handleError with the retry policy.
 */
package app.gardevo

import com.zalvanix.session.isAuthenticated
import com.zalvanix.utils.fromEpochMillisecondsToInstant
import errors.handleError

internal suspend fun GardeVoViewModel.extendRelevoCoroutine(productId: Int) {
    if (!userRepository.isAuthenticated) return

    inventoryRepository.fetchRelevoItem(productId)
        .onSuccess { relevoItem ->
            val updatedRelevos = liveValue.relevoItemsList.map { product ->
                if (product.productId == productId) {
                    product.copy(
                        canBeExtended = relevoItem.canBeExtended,
                        expiryTimeStamp = relevoItem.expiryTimeStamp?.fromEpochMillisecondsToInstant()
                    )
                } else {
                    product
                }
            }
            sessionHelper.isLoading.value = true
            setLiveValue(
                liveValue.copy(
                    relevoItemsList = updatedRelevos
                )
            )
            clearSubscriptions()
        }
        .onFailure { error ->
            handleError(retryPolicy, error)
        }
}
