package com.valsaro.commonssdk.utils

import android.content.Context
import java.util.Locale

/**
 * Switches the resources of [Context] (and the process default locale) to one of the SDK's
 * [AppLocale]s, so the push screens show their texts in the language the request asked for.
 */
class LocaleHelper {

    fun setAppLocale(context: Context, appLocale: AppLocale) {
        val locale = Locale(appLocale.value)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
