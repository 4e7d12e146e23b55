package helper

import app.registry.PickApiUrlRegistry
import app.remote.RemoteModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The graph's core module. One class serves five module slots (API client, database, app utils,
 * more, misc API); [id] tells the slot apart. It builds the Retrofit instance the API interfaces
 * are created from.
 */
class ActivityHelper(val id: Int) {

    /** The Retrofit instance for the picked base URL over [client]. */
    fun createRestClient(pickApiUrlRegistry: PickApiUrlRegistry, client: OkHttpClient): Retrofit =
        RemoteModule().retrofit(pickApiUrlRegistry, client)

    /** The same as [createRestClient]. */
    fun createApi(pickApiUrlRegistry: PickApiUrlRegistry, client: OkHttpClient): Retrofit =
        createRestClient(pickApiUrlRegistry, client)
}
