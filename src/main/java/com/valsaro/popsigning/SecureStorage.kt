package com.valsaro.popsigning

import android.content.Context
import asdkcore.ASDKExceptionFactory
import com.valsaro.commonssdk.prefs.ASDKEncryptedSharedPreferences
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode

/**
 * The older key store the key pairs are migrated from: sealed entries in the preferences file
 * [name]. An entry written for an alias is kept under the alias followed by its key; entries of
 * the storage's own alias use [defaultAlias].
 */
class SecureStorage @JvmOverloads constructor(name: String, context: Context?, alias: String? = null) {

    private val store = ASDKEncryptedSharedPreferences(name).also { it.context = context }

    /** The alias this storage was opened with, or "default" when it was opened without one. */
    val defaultAlias: String? = alias ?: DEFAULT_ALIAS

    fun updateContext(context: Context?) {
        store.context = context
    }

    fun contains(key: String): Boolean = store.contains(key)

    fun exists(key: String): Boolean = contains(key)

    /** The value under [key] (under alias + key when an alias is given); throws when there is none. */
    @JvmOverloads
    fun read(key: String, alias: String? = null): ByteArray {
        val name = (alias ?: "") + key
        return store.read(name) ?: throw ASDKExceptionFactory.getInstance()
            .createException(ExceptionCode.NULL_VALUE, "Nothing stored under $name")
    }

    @JvmOverloads
    fun write(key: String, value: ByteArray, alias: String? = null) {
        store.write((alias ?: "") + key, value)
    }

    fun remove(key: String) {
        store.remove(key)
    }

    /** Lets go of the context; the next use needs updateContext. */
    fun close() {
        store.context = null
    }

    fun destroy() = close()

    companion object {
        private const val DEFAULT_ALIAS = "default"
    }
}
