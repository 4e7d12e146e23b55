/*
 * Builds the AuthApi proxy from a Retrofit instance that the caller supplies.
 */
package com.zalvanix.data.network

import retrofit2.Retrofit

class AuthApiModule {

    fun getAuthApi(retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }
}
