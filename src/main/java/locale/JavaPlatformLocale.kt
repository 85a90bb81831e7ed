package locale

import java.util.Locale

/**
 * PlatformLocale implementation based on java.util.Locale
 *
 */
internal class JavaPlatformLocale(val javaLocale: Locale) : PlatformLocale {
    /**
     * Recomputed on every read from javaLocale.toLanguageTag(), which gives a BCP 47 string.
     */
    override val languageTag: String
        get() = javaLocale.toLanguageTag()
}
