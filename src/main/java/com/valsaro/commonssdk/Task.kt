/*
 * Defines a unit of work that takes operation data and the previous result and returns a new
 * result, with optional follow-up tasks for success and failure.
 */
package com.valsaro.commonssdk

import androidx.annotation.Keep
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import kotlinx.coroutines.channels.SendChannel

@Keep
abstract class Task(
    var successTask: Task? = null,
    var failedTask: Task? = null
) {
    val name: String = this.javaClass.simpleName
    /**
     * Must be assigned before sendResult runs, or the lateinit access throws.
     */
    lateinit var channel: SendChannel<in Event>

    suspend fun sendResult(event: Event) {
        channel.send(event)
    }

    @Throws(
        CustomException.TimeNotAvailableException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    abstract suspend fun runTask(opData: HashMap<String, Any?>, result: Result<*>?): Result<*>
}
