/*
 * Creates the ProfileApi implementation from a Retrofit instance the caller supplies.
 */
package com.zalvanix.data.network

import retrofit2.Retrofit

class ProfileApiModule {

    fun profileApi(retrofit: Retrofit): ProfileApi {
        return retrofit.create(ProfileApi::class.java)
    }
}
