/*
 * Reads the time zone ID from the device default, and the language and country from the first
 * configured locale. A blank country counts as "US", so the US unit preference applies to US
 * devices and to devices with no region set; all others get metric.
 */
package app.util

import android.content.Context
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.UnitPreference
import java.util.TimeZone

class LocaleHelper {
    companion object LocaleResolver {
        fun getTimeZoneId() = TimeZone.getDefault().id
        fun getLanguageCode(context: Context) = context.resources.configuration.locales[0].language
        fun getCountryCode(context: Context) = context.resources.configuration.locales[0].country.ifBlank { "US" }

        fun getUnitPreference(context: Context) = if (getCountryCode(context) == "US") UnitPreference.US
                                                  else UnitPreference.METRIC
    }
}
