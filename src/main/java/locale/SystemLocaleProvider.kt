/*
 * Wraps the platform's default locale list and language-tag parsing as PlatformLocale values for
 * LocaleProvider callers.
 */
package locale

import android.os.LocaleList
import java.util.Locale

/**
 * The device's locales, in the user's order of preference.
 */
internal class SystemLocaleProvider : LocaleProvider {
    override val locales: List<PlatformLocale>
        get() {
            val localeList = LocaleList.getDefault()
            // Rebuilt on every read, so system locale changes show up.
            return (0 until localeList.size()).map { JavaPlatformLocale(localeList[it]) }
        }

    override fun forLanguageTag(languageTag: String): PlatformLocale =
        JavaPlatformLocale(Locale.forLanguageTag(languageTag))
}
