package com.valsaro.commonssdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.NotificationManagerCompat
import com.valsaro.commonssdk.ntp.NetworkUtils
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import org.json.JSONObject

/**
 * What the SDK requests tell the servers about the device: its id, model, OS and app versions,
 * whether it has a network, carrier privileges, a WebView, and notifications allowed.
 */
@SuppressLint("MissingPermission")
object DeviceInfo {


    /**
     * Both values are read once, when the object is first initialized, and stay fixed for the
     * process.
     */
    val deviceModel: String = android.os.Build.MODEL
    val androidRelease: String = android.os.Build.VERSION.RELEASE

    private const val OS = "android"

    private fun contextOrApp(context: Context?): Context = context ?: AsdkContextProvider.context

    /** The device's Android id (Settings.Secure.ANDROID_ID). */
    @SuppressLint("HardwareIds")
    @JvmStatic
    @JvmOverloads
    fun getDeviceId(context: Context? = null): String =
        Settings.Secure.getString(contextOrApp(context).contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The app's version name, or "" when the package can't be read. */
    @JvmStatic
    @JvmOverloads
    fun getAppVersion(context: Context? = null): String {
        val appContext = contextOrApp(context)
        return try {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun buildDeviceInfo(sdkVersion: String): AndroidDevice =
        AndroidDevice(getDeviceId(), deviceModel, OS, androidRelease, sdkVersion, getAppVersion())

    /** The device part of a request body: id, model, os, os_version and app_version. */
    @JvmStatic
    fun buildDeviceJson(context: Context?): JSONObject = JSONObject()
        .put("device_id", getDeviceId(context))
        .put("model", deviceModel)
        .put("os", OS)
        .put("os_version", androidRelease)
        .put("app_version", getAppVersion(context))

    /** The same as [buildDeviceJson]. */
    @JvmStatic
    fun getDevice(context: Context?): JSONObject = buildDeviceJson(context)

    /** The same as [buildDeviceJson]. */
    @JvmStatic
    fun getDeviceName(context: Context?): JSONObject = buildDeviceJson(context)

    /** The same as [buildDeviceJson]. */
    @JvmStatic
    fun getDeviceDetails(context: Context?): JSONObject = buildDeviceJson(context)

    /** Whether the app holds carrier privileges on the current SIM. */
    @JvmStatic
    @JvmOverloads
    fun hasCarrierPrivileges(context: Context? = null): Boolean {
        val telephonyManager = contextOrApp(context).getSystemService(TelephonyManager::class.java)
        return telephonyManager?.hasCarrierPrivileges() ?: false
    }

    /** Whether a network is connected. */
    @JvmStatic
    fun isNetworkReady(): Boolean = NetworkUtils.isNetworkAvailable()

    /** Whether a WebView implementation is installed. */
    @JvmStatic
    fun hasWebView(context: Context?): Boolean =
        contextOrApp(context).packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)

    /** Whether the user allows this app's notifications. */
    @JvmStatic
    @JvmOverloads
    fun areNotificationsEnabled(context: Context? = null): Boolean =
        NotificationManagerCompat.from(contextOrApp(context)).areNotificationsEnabled()

    /** The same as [areNotificationsEnabled]. */
    @JvmStatic
    fun areNotificationsEnabledFor(context: Context?): Boolean = areNotificationsEnabled(context)

    /** The same as [areNotificationsEnabled]. */
    @JvmStatic
    fun arePushNotificationsEnabled(context: Context?): Boolean = areNotificationsEnabled(context)

    /** The same as [areNotificationsEnabled]. */
    @JvmStatic
    fun isPushNotificationsEnabled(context: Context?): Boolean = areNotificationsEnabled(context)
}

/**
 * The device's Android id, the same as [DeviceInfo.getDeviceId].
 */
fun getDeviceId(): String = DeviceInfo.getDeviceId()
