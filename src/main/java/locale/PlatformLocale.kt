package locale

/**
 * A locale of the platform, seen through its IETF BCP 47 language tag.
 */
interface PlatformLocale {
    val languageTag: String
}
