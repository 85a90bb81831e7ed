/*
 * Broadcasts Result values to collectors of readOnlyFlow, emitting each one from a coroutine on
 * its own single thread so that callers of broadcast never suspend.
 */
package com.valsaro.datsdk.kiss.bus

import com.valsaro.commonssdk.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

class ASDKSharedFlow<T> {
    /**
     * With no replay, a value emitted while nothing collects is lost.
     */
    private val sharedFlow = MutableSharedFlow<Result<T>>()
    private val scope = CoroutineScope(newSingleThreadContext("NetworkAuthFlow"))
    val readOnlyFlow = sharedFlow.asSharedFlow()

    fun broadcast(obj: Result<T>) {
        scope.launch {
            sharedFlow.emit(obj)
        }
    }
}
