/*
 * Creates the InventoryApi proxy from the given Retrofit instance.
 */
package com.zalvanix.data.network

import retrofit2.Retrofit

class InventoryApiModule {
    fun inventoryApi(retrofit: Retrofit): InventoryApi {
        return retrofit.create(InventoryApi::class.java)
    }
}
