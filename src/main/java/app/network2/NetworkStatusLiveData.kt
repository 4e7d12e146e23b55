/*
 * Reports device connectivity as a LiveData Boolean while it has observers. On becoming active it
 * posts a one-off snapshot of the current network, then registers networkCallback, whose
 * onAvailable and onLost keep the value current. Becoming inactive unregisters that callback.
 * availableNetworks is the state the two callbacks share, and it is reset on each activation.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import java.util.Collections

class NetworkStatusLiveData(context: Context) : LiveData<Boolean>() {

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private val availableNetworks = Collections.synchronizedSet(HashSet<Network>())

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableNetworks.add(network)
            postValue(true)
        }

        override fun onLost(network: Network) {
            availableNetworks.remove(network)
            // Below API 24 every matching network reports here, so another may still be connected.
            postValue(Build.VERSION.SDK_INT < Build.VERSION_CODES.N && availableNetworks.isNotEmpty())
        }
    }

    override fun onActive() {
        super.onActive()
        
        // On API 23+ the active network counts as connected only if it offers Wi-Fi, cellular or
        // Ethernet transport; a null manager or null network yields false.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager?.activeNetwork
            val capabilities = connectivityManager?.getNetworkCapabilities(network)
            network != null && capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            )
        } else {
            connectivityManager?.activeNetworkInfo?.isConnected == true
        }
        
        postValue(isConnected)
        // Cleared so that networks seen during an earlier active period cannot keep onLost
        // reporting true.
        availableNetworks.clear()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        } else {
            val builder = NetworkRequest.Builder()
            connectivityManager?.registerNetworkCallback(builder.build(), networkCallback)
        }
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }
}
