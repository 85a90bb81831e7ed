/*
 * Forces the app's locale to Spanish or English, depending on the device's default language. It
 * changes the process default Locale, as well as the context's resources configuration, which is
 * modified in place and then pushed back with updateConfiguration.
 */
package app.geo

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import logging.Logger2
import java.util.Locale

object LocaleHelper {
    /**
     * Changes the JVM default locale and modifies the passed context's configuration object in
     * place. The returned context is not used by setLocale2, so those side effects are what
     * matter.
     */
    private fun createLocalizedContext(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Only a default language of "es" keeps Spanish; every other language falls back to English.
     * After the first call the default Locale has already been replaced, so later calls keep
     * choosing the same language.
     */
    fun applyAppLocale(context: Context) {
        Logger2.log("Apps Locale before override : "+context.resources.configuration.locales.get(0))
        val locale = Locale.getDefault().language
        if (locale.trim().lowercase() == "es") {
            setLocale2(context, Locale("es") )
            context.resources.configuration.setLocale(
                Locale("es")
            )
        } else {
            setLocale2(context, Locale("en"))
            context.resources.configuration.setLocale(
                Locale("en")
            )
        }

    }

    fun setLocale2(context: Context, locale: Locale?) {
        val config = context.resources.configuration
        if (locale != null) {
            // The locale list is cleared before createLocalizedContext sets the new locale on this
            // same config object, so updateConfiguration applies only that locale.
            config.setLocales(LocaleList())
            createLocalizedContext(context, locale)
        }
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
