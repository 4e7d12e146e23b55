/*
 * Creates the ContactUsApi proxy from the given Retrofit instance.
 */
package com.zalvanix.data.network

import retrofit2.Retrofit

class ContactUsApiModule {
    fun api(retrofit: Retrofit): ContactUsApi {
        return retrofit.create(ContactUsApi::class.java)
    }
}
