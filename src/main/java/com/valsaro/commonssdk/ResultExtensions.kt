package com.valsaro.commonssdk

/**
 * This is null for Error, ExceptionError, Loading, and Success holding null.
 */
val <T> Result<T>.data: T?
    get() = (this as? Result.Success<T>)?.data

/**
 * A Success whose data is null does not count as succeeded.
 */
val Result<*>.succeeded
    get() = this is Result.Success<*> && data != null

/**
 * The same value as [data].
 */
fun <T> Result<T>.getDataOrNull(): T? = data

/**
 * The same test as [succeeded].
 */
fun Result<*>.isSuccess(): Boolean = succeeded
