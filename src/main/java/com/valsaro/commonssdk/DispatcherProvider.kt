/*
 * Exposes the CPU-bound coroutine dispatcher, reading Dispatchers.Default on each access.
 */
package com.valsaro.commonssdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default
}
