package locale

/**
 * Supplies the platform's locales and resolves a language tag to a locale.
 */
interface LocaleProvider {
    val locales: List<PlatformLocale>
    fun forLanguageTag(languageTag: String): PlatformLocale
}
