/*
 * Creates the DashboardApi proxy from the given Retrofit instance.
 */
package com.zalvanix.data.network

import retrofit2.Retrofit

class DashboardApiModule {
    fun dashboardApi(retrofit: Retrofit): DashboardApi {
        return retrofit.create(DashboardApi::class.java)
    }
}
