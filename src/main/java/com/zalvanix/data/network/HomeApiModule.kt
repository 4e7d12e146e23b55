/*
 * Creates the HomeApi proxy from the given Retrofit instance.
 */
package com.zalvanix.data.network

import retrofit2.Retrofit

class HomeApiModule {
    fun api(retrofit: Retrofit): HomeApi {
        return retrofit.create(HomeApi::class.java)
    }
}
