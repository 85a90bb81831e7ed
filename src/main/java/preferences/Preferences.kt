package preferences

/**
 * Each call names its preferences file, so entries with the same key in different files are
 * separate.
 */
interface Preferences {
    /**
     * Store boolean in preferences
     *
     * @param file Name of preferences file
     * @param keyEntry Key of added entry
     * @param value [Boolean] to store
     */
    fun putBoolean2(file: String, keyEntry: String, value: Boolean)

    /**
     * Store string in preferences
     *
     * @param file Name of preferences file
     * @param keyEntry Key of added entry
     * @param value [String] to store
     */
    fun putString3(file: String, keyEntry: String, value: String?)

    /**
     * Store long in preferences
     *
     * @param file Name of preferences file
     * @param keyEntry Key of added entry
     * @param value [Long] to store
     */
    fun putLong2(file: String, keyEntry: String, value: Long)

    /**
     * Returns -1 when the entry is absent, unless the caller passes another default.
     */
    fun getInt(file: String, keyEntry: String, defaultValue: Int = -1): Int

    /**
     * Get string from preferences
     * @param file Name of preferences file
     * @param keyEntry Key of entry
     * @param defaultValue [String] to return in case entry does not exist.
     *
     * @return The value from the preferences, or the default return value if unavailable.
     */
    fun getStringOrNull(file: String, keyEntry: String, defaultValue: String?): String?
    fun contains2(file: String, keyEntry: String): Boolean
    /**
     * Never returns null; an absent entry gives the empty string by default.
     */
    fun getString(file: String, keyEntry: String, defaultValue: String = ""): String

    /**
     * Has no default, so every caller must choose the fallback value.
     */
    fun getLong2(file: String, keyEntry: String, defaultValue: Long): Long
    fun getBoolean(file: String, keyEntry: String, defaultValue: Boolean = false): Boolean
}
