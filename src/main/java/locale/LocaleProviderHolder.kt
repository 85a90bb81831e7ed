package locale

/**
 * Creates the shared LocaleProvider once, on first access to this object.
 */
internal object LocaleProviderHolder {
  val provider = createLocaleProvider()
}
