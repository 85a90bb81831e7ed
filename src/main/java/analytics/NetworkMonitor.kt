package analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import com.valsaro.syncuptag.activity.LoadingListener
import logging.Logger2

/** Monitors Internet Connectivity.  */
object NetworkMonitor {

    /** [ConnectivityManager] to be used to register  [ConnectivityManager.NetworkCallback]  */
    private lateinit var connectivityManager: ConnectivityManager

    /** Indicates whether the device is connected to the internet or not.  */
    private var connected = false

    /** [LoadingListener] instance to change the loading state of the activity.  */
    private var activity: LoadingListener? = null

    /**
     * Checks if Network is connected or connecting.
     *
     * @return true if Network is connected or connecting, false otherwise.
     */
    private fun isNetworkConnected(): Boolean {
        // No active network yields null, which counts as disconnected.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return null != activeNetwork && activeNetwork.isConnectedOrConnecting
    }

    /**
     * Updates [.connected] and let the activity refresh.
     *
     * @param newConnectionState new internet connectivity status
     */
    private fun updateConnected(newConnectionState: Boolean) {
        // Only a real change reaches the listener.
        if (newConnectionState != connected) {
            connected = newConnectionState
            activity?.setRefreshing(connected)
        }
    }

    /**
     * Registers a [ConnectivityManager.NetworkCallback] for receiving notifications
     * whenever the network connectivity status changes.
     *
     * @param context context
     */
    fun register(context: Context) {
        // Other contexts get no listener; this one is held until unregister clears it.
        if (context is LoadingListener) {
            activity = context
        }

        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager

        // Transport types are alternatives: cellular or Wi-Fi, each also required to offer
        // internet capability.
        val networkRequestBuilder = NetworkRequest.Builder()
        val networkRequest = networkRequestBuilder
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, ConnectivityCallback)

        // The current state is read right away instead of waiting for the first callback.
        val connectedState = isNetworkConnected()
        if ((!connectedState && !connected) || connectedState != connected) {
            updateConnected(connectedState)
        }
    }

    /**
     * Unregisters the provided [ConnectivityManager.NetworkCallback] if it was previously
     * registered through the use of  [.register].
     *
     * @param context context
     */
    fun unregister(context: Context) = try {
        // Cleared before the system call so the listener is dropped even if unregistering throws.
        activity = null
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Throws if the callback is not registered; the catch below logs that instead of
        // propagating.
        connectivityManager.unregisterNetworkCallback(ConnectivityCallback)
    } catch (e: Exception) {
        Logger2.logError(e)
    }

    /** Implementation of [ConnectivityManager.NetworkCallback] of [ConnectivityManager].  */
    private object ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            updateConnected(isNetworkConnected())
        }

        /**
         * Rechecks the active network instead of assuming disconnection, since another network may
         * still be up.
         */
        override fun onLost(network: Network) {
            super.onLost(network)
            updateConnected(isNetworkConnected())
        }
    }
}
