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

    /**
     * The base URL is read from [registry] again for each request, so a URL picked after the
     * client was built is the one requests go to. Without [store], the stored URL is read from the
     * store of the client's token interceptor.
     */
    fun retrofit(registry: PickApiUrlRegistry, client: OkHttpClient, store: UserRepository? = null): Retrofit {
        val urlStore = store ?: client.interceptors.filterIsInstance<UserAuthInterceptor>().firstOrNull()?.userRepository
        val builtWith = registry.baseUrl(urlStore)
        return Retrofit.Builder()
            .baseUrl(builtWith)
            .callFactory { request ->
                val url = request.url.toString()
                client.newCall(if (!url.startsWith(builtWith)) request
                    else request.newBuilder().url(registry.baseUrl(urlStore) + url.removePrefix(builtWith)).build())
            }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(DeferredCallAdapterFactory())
            .build()
    }

    @JvmName("versionApi")
    internal fun versionApi(retrofit: Retrofit): VersionApi = retrofit.create(VersionApi::class.java)
}
