package app.remote

import app.registry.PickApiUrlRegistry
import com.zalvanix.session.UserRepository
import com.zalvanix.utils.UnauthorizedInterceptor
import fcm.VersionApi
import okhttp3.OkHttpClient
import providers.UserAuthInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionHelper

/**
 * Builds the HTTP client and the Retrofit instance every API interface is created from. The base
 * URL comes from [PickApiUrlRegistry]; replies are read with Gson and returned as Deferred.
 */
class RemoteModule {

    /**
     * The stored token goes out as a bearer token; with a session helper a 401 reply ends the
     * session.
     */
    fun okHttpClient(userRepository: UserRepository, sessionHelper: SessionHelper?): OkHttpClient {
        val builder = OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(userRepository))
        if (sessionHelper != null) builder.addInterceptor(UnauthorizedInterceptor(sessionHelper))
        return builder.build()
    }

    fun retrofit(registry: PickApiUrlRegistry, client: OkHttpClient, store: UserRepository? = null): Retrofit =
        Retrofit.Builder()
            .baseUrl(registry.baseUrl(store))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(DeferredCallAdapterFactory())
            .build()

    @JvmName("versionApi")
    internal fun versionApi(retrofit: Retrofit): VersionApi = retrofit.create(VersionApi::class.java)
}
