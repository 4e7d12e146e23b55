/*
 * Builds a ScanApi implementation from an already configured Retrofit instance.
 */
package com.zalvanix.data.network

import retrofit2.Retrofit

class ScanApiModule() {
    fun api(retrofit: Retrofit): ScanApi {
        return retrofit.create(ScanApi::class.java)
    }
}
