/*
 * Answers questions about the device's current network through a ConnectivityManager fetched on
 * first use: which transport the active network uses, its interface and DNS servers, whether the
 * app is debuggable, and whether a fixed carrier's mobile data looks on. It also keeps network
 * callbacks in a set guarded by its own lock. Each callback is thus registered with the system at
 * most once and unregistered only if it was registered here. Every lookup goes through
 * AsdkContextProvider.context, so that context must be available before any member is used.
 */
package com.valsaro.commonssdk.ntp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.provider.Settings
import android.telephony.TelephonyManager
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.exceptionhandlersdk.utils.AsdkLog

internal object NetworkUtils {
    private val connectivityManagerLazy: Lazy<ConnectivityManager> = lazy { AsdkContextProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    val connectivityManager: ConnectivityManager
        get() = connectivityManagerLazy.value

    /**
     * With several transport types set, a network matches if it has any one of them, so callbacks
     * hear about cellular, Wi-Fi or VPN networks.
     */
    private val networkRequestLazy: Lazy<NetworkRequest> = lazy {
        NetworkRequest.Builder().apply {
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        }.build()
    }

    private val registeredCallbacks: MutableSet<ConnectivityManager.NetworkCallback> = mutableSetOf()

    @JvmStatic
    fun getNetworkType(): String = if (isWifi()) "wifi" else "mobile"
    /**
     * This method will see if the active network has connectivity over cellular, WiFi, VPN or Ethernet.
     * @return true if the active network uses one of these transports
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        AsdkLog.v("isNetworkAvailable")
        // When there is no active network, getNetworkCapabilities gets null and returns null, so
        // the result falls through to false.
        val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return nc?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    @JvmStatic
    fun isDebuggable(): Boolean {
        // Returns true only when the app's ApplicationInfo carries FLAG_DEBUGGABLE. Returns false when
        // the package lookup fails.
        return try {
            var info: PackageInfo? = null
            val context: Context = AsdkContextProvider.context
            info = context.packageManager.getPackageInfo(context.packageName, 0)
            val applicationInfo = info?.applicationInfo
            // The infix and binds tighter than !=, so the flag mask is applied before the
            // comparison with 0.
            applicationInfo != null && applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: PackageManager.NameNotFoundException) {
            AsdkLog.e(e)
            false
        }
    }

    /**
     * This method will see if the network is Wifi
     *
     * @return true if Network is Wifi
     */
    @JvmStatic
    fun isWifi(): Boolean {
        AsdkLog.v("isWifi")
        val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return nc?.run { true == hasTransport(NetworkCapabilities.TRANSPORT_WIFI) } ?: false
    }

    /**
     * Builds one "interfaceName: ..." line and one "dnsServer: ..." line per DNS server of the
     * active network. It returns an empty string when the service or the link properties are
     * unavailable.
     */
    fun getLinkInfo(): String {
        val sb = StringBuffer()
        val service =
            AsdkContextProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (service != null) {
            val linkProperties = service.getLinkProperties(service.activeNetwork)
            if (linkProperties != null) {
                sb.append("interfaceName: " + linkProperties.interfaceName + "\n")

                val dnsServers = linkProperties.dnsServers
                for (ip in dnsServers) {
                    sb.append("dnsServer: " + ip.hostAddress + "\n")
                }
            }
        }
        return sb.toString()
    }

    /**
     * True only when the SIM is ready, the operator name contains the fixed carrier string
     * ignoring case, and the global "mobile_data" setting is 1. A missing setting counts as 1.
     */
    fun isTmobileMobileDataActive(): Boolean {
        val context: Context = AsdkContextProvider.context
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            val telephonyManager1 = AsdkContextProvider.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val carrierName = telephonyManager1.networkOperatorName
            if (carrierName.contains("T-Mobile", true)
                && Settings.Global.getInt(context.contentResolver, "mobile_data", 1) == 1
            ) {
                return true
            }
        }
        return false
    }

    /**
     * This method will see if the active network connection uses data
     * @return true if Network is Cellular
     */
     fun isCellular(): Boolean {
        val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return nc?.run { true == hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) } ?: false
    }

    /**
     * The set check and the system registration happen under one lock, so concurrent calls with
     * the same callback register it only once.
     */
    fun registerCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        AsdkLog.v("registerNetworkCallback")
        synchronized(registeredCallbacks) {
            if (registeredCallbacks.contains(networkCallback).not()) {
                registeredCallbacks.add(networkCallback)
                connectivityManager.registerNetworkCallback(networkRequestLazy.value, networkCallback)
            }
        }
    }

    fun unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        AsdkLog.v("unregisterNetworkCallback")
        try {
            // The callback leaves the set before the system call. An IllegalArgumentException from
            // the platform is swallowed, and the callback is forgotten either way.
            synchronized(registeredCallbacks) {
                if (registeredCallbacks.contains(networkCallback)) {
                    registeredCallbacks.remove(networkCallback)
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }
            }
        } catch (iae: IllegalArgumentException) {
            // no-op
        }
    }
}
