package locale

/**
 * Factory that always returns a new SystemLocaleProvider as the LocaleProvider.
 */
internal fun createLocaleProvider() : LocaleProvider {
  return SystemLocaleProvider()
}
