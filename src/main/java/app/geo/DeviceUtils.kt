/*
 * Holds stateless device and value helpers. They classify device version strings, check
 * connectivity and per-device preference flags, validate input strings, and convert temperatures
 * between units.
 */
package app.geo

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.prefs.TrackerPrefs
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.sensor.TemperatureSensor.TemperatureUnit

object DeviceUtils {

    /**
     * A string containing "-" is judged by the part before the first dash, with its dots removed.
     * For example, "3.1.8-x" becomes 318, which is below 318.677, so the result is false.
     * "318.677-x" becomes 318677, so the result is true.
     */
    fun String.isSimulatedDevice(): Boolean {

        if (this.contains("TRACKER Simulated")) {
            return true
        } else if (this.contains("-")) {
            val deviceVersion = this.split("-")[0].replace(".", "")
            try {
                if (!(deviceVersion.toDouble() >= 318.677)) {
                    return false
                }
            } catch (e: Exception) {
            }
            // unparsable versions are treated as simulated
            return true
        } else if (this.equals(null)) {
            return true
        }
        return false
    }

    fun isNetworkConnected(context: Context): Boolean {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Returns true only when there is an active network and it reports being connected.
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }

    fun isDigitsOnly(value: String?): Boolean {
        // A null value gives false. An empty string gives true, because all holds over no
        // characters.
        return value != null && value.all { it in '0'..'9' }
    }

    fun disableInstabugReporting() {
        com.instabug.library.Instabug.disable()
    }


    fun extractSegment(value: String): String {
        // Returns the characters at indices 15 to 18. Strings shorter than 19 characters throw
        // StringIndexOutOfBoundsException.
        return value.substring(15, 19);
    }

    fun isDeviceEnabledInPrefs(preferenceUtil: TrackerPrefs, deviceId: String?):Boolean {
        if (deviceId != null) {
            // The ambientTemperature map is keyed by deviceId and gives a stored Boolean when an
            // entry exists.
            val deviceEnabled = preferenceUtil.ambientTemperature[deviceId]
            if (deviceEnabled != null)
                return deviceEnabled
        }
        //assume the device is enabled if no pref entry was found
        return true
    }

    fun isAlphanumeric(enteredCode: String?): Boolean {
        val regex = Regex("[a-zA-Z0-9]+", RegexOption.IGNORE_CASE)
        // A null value gives false, and so does an empty string, because + needs at least one
        // character.
        return enteredCode != null && regex.matches(enteredCode)
    }


    /**
     * Every pair goes through Celsius; for example, 212 °F becomes (212 - 32) * 5 / 9 = 100 °C.
     * The same unit, or any pair not listed, returns sensorValue unchanged.
     */
    fun convertTemperature(
        from: TemperatureUnit,
        to: TemperatureUnit,
        sensorValue: Double
    ): Double {
        if (from == TemperatureUnit.KELVIN && to == TemperatureUnit.CELSIUS) {
            return sensorValue - 273.15
        } else if (from == TemperatureUnit.CELSIUS && to == TemperatureUnit.KELVIN) {
            return sensorValue + 273.15
        } else if (from == TemperatureUnit.FAHRENHEIT && to == TemperatureUnit.CELSIUS) {
            return (sensorValue - 32) * 5 / 9
        } else if (from == TemperatureUnit.CELSIUS && to == TemperatureUnit.FAHRENHEIT) {
            return sensorValue * 9 / 5 + 32
        } else if (from == TemperatureUnit.KELVIN && to == TemperatureUnit.FAHRENHEIT) {
            val celsiusValue = sensorValue - 273.15
            return celsiusValue * 9 / 5 + 32
        } else if (from == TemperatureUnit.FAHRENHEIT && to == TemperatureUnit.KELVIN) {
            val celsiusValue = (sensorValue - 32) * 5 / 9
            return celsiusValue + 273.15
        }
        return sensorValue
    }

    fun isAndroid13OrAbove(): Boolean {
        // TIRAMISU is API level 33.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

}
