package locale

/**
 * Represents an IETF BCP 47 language tag string for use in identifying a locale.
 *
 */
class LanguageTag internal constructor(internal val platformLocale: PlatformLocale) {

  /**
   * IETF Lang Tag
   */
  val languageTag: String get() = platformLocale.languageTag

  /**
   * Two instances are equal when their language tags are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) {
      return false
    }
    if (other !is LanguageTag) {
      return false
    }
    // Only a shortcut: separate instances with equal tags still compare equal below.
    if (this === other) {
      return true
    }
    return this.languageTag == other.languageTag
  }

  /**
   * A [hashCode] implementation which aligns with the [equals] operator.
   */
  override fun hashCode(): Int {
    // Hashes the same tag string equals compares, so equal tags land together in hash collections.
    return this.languageTag.hashCode()
  }

  override fun toString(): String {
    return languageTag
  }

  /**
   * Constructs a new [LanguageTag] instance.
   *
   * @param languageTag A BCP 47 language tag Java representation of a Locale.
   */
  constructor(languageTag: String) : this(LocaleProviderHolder.provider.forLanguageTag(languageTag))

  /**
   * current builds a new instance on each read and throws if the provider lists no locales.
   */
  companion object {
    /**
     * The first locale reported by the locale provider, represented as a [LanguageTag] instance.
     */
    val current: LanguageTag
      get() = LanguageTag(LocaleProviderHolder.provider.locales[0])
  }
}
