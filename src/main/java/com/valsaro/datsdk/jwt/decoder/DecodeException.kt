package com.valsaro.datsdk.jwt.decoder

/**
 * A token (JWT) whose parts or claims can't be read.
 */
class DecodeException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
