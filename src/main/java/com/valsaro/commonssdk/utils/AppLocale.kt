package com.valsaro.commonssdk.utils

enum class AppLocale(
    val id: Int,
    name: String,
    val value: String
) {
    ENGLISH(0, "English", "en"),
    SPANISH(1, "Spanish", "es");

    companion object {
       @JvmStatic
       fun getLanguage( id: Int ): AppLocale {
           // The id equals the ordinal. Any id outside 0..1 throws ArrayIndexOutOfBoundsException.
           return values()[id]
       }

        @JvmStatic
        fun getCodeForValue( value: String ): Int {

            // Every value other than "en", including empty or unknown codes, maps to SPANISH.
            return if (value == "en") ENGLISH.id else SPANISH.id
        }

        @JvmStatic
        fun getName( id: Int ): String {
            // The constructor's name is not a property, so this returns the constant name, e.g.
            // "ENGLISH", not "English".
            return values()[id].name
        }

        @JvmStatic
        fun getValue( id: Int ): String {
            return values()[id].value
        }

        /**
         * The Accept-Language value for the SDK's language setting (a locale id): its code when it
         * is one of these locales, English otherwise.
         */
        @JvmStatic
        fun toAcceptLanguage( language: Int ): String {
            return values().firstOrNull { it.id == language }?.value ?: ENGLISH.value
        }
    }
}
