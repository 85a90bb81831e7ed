/*
 * Wraps one private SharedPreferences file with typed reads and writes. Each call reopens the file
 * through the preferences getter, so the name from fileName is resolved at call time. Subclasses
 * override fileName to add an environment or client prefix. Every call reads
 * AsdkContextProvider.context, so the SDK's context must be set first.
 */
package com.valsaro.commonssdk.prefs

import android.content.Context
import android.content.SharedPreferences
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider

/**
 * Key/value store of one SDK module: a private SharedPreferences file named [prefsName], opened
 * on the application context the SDK was initialised with.
 */
open class ASDKPrefs(private val prefsName: String) {

    protected open val fileName: String get() = prefsName

    /**
     * Fetched anew on every access, so a change of environment between calls switches to another
     * file.
     */
    private val preferences: SharedPreferences
        get() = AsdkContextProvider.context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    @JvmOverloads
    fun readString(key: String, defaultValue: String? = null): String? =
        preferences.getString(key, defaultValue)

    /**
     * commit writes synchronously and returns false if the write failed; a null value removes the
     * key.
     */
    fun writeString(key: String, value: String?): Boolean =
        preferences.edit().putString(key, value).commit()

    @JvmOverloads
    fun readBoolean(key: String, defaultValue: Boolean = false): Boolean =
        preferences.getBoolean(key, defaultValue)

    fun writeBoolean(key: String, value: Boolean): Boolean =
        preferences.edit().putBoolean(key, value).commit()

    @JvmOverloads
    fun readLong(key: String, defaultValue: Long = 0L): Long =
        preferences.getLong(key, defaultValue)

    fun writeLong(key: String, value: Long): Boolean =
        preferences.edit().putLong(key, value).commit()

    fun remove(key: String): Boolean =
        preferences.edit().remove(key).commit()

    fun contains(key: String): Boolean = preferences.contains(key)

    /** Removes every value of this store. */
    fun clear(): Boolean = preferences.edit().clear().commit()
}
