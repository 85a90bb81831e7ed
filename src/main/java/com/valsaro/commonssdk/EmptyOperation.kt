/*
 * An Operation whose result, exception and crash hooks are all empty, so these overrides send
 * nothing on the channel.
 */
package com.valsaro.commonssdk

import androidx.annotation.Keep
import kotlinx.coroutines.channels.SendChannel

@Keep
class EmptyOperation(name: String, val channel: SendChannel<Event>):
    Operation(name, channel) {

    override suspend fun sendResult(result: Any?) {
    }

    override suspend fun sendResultOnException(ex: Exception) {
    }

    override suspend fun sendResultOnCrash(ex: Exception) {
    }

}
