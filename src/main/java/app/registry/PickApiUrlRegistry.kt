package app.registry

import androidx.lifecycle.MutableLiveData
import com.zalvanix.session.UserRepository
import com.zalvanix.utils.Constants

/**
 * Holds the backend base URL the API clients are built with. The dev picker posts its choice to
 * [apiUrl]; otherwise the URL stored under [Constants.LAST_ENTERED_API_URL] or the system
 * property `api.url` is used. There is no built-in address.
 */
class PickApiUrlRegistry {
    val apiUrl = MutableLiveData<String?>(System.getProperty(API_URL_PROPERTY))

    /**
     * The URL to build a client with, ending in "/" since every endpoint path is relative.
     */
    fun baseUrl(store: UserRepository? = null): String {
        val url = apiUrl.value?.takeIf { it.isNotBlank() }
            ?: store?.string(Constants.LAST_ENTERED_API_URL)?.takeIf { it.isNotBlank() }
            ?: System.getProperty(API_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("No API URL set: pick one or set the system property $API_URL_PROPERTY")
        return if (url.endsWith("/")) url else "$url/"
    }

    companion object {
        const val API_URL_PROPERTY = "api.url"
    }
}
