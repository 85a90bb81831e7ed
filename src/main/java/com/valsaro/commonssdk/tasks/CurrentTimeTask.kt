/*
 * A Task step that refreshes system-or-network time whenever isAutoDateTimeSettingsDisabled() is
 * true. Unlike CheckTimeTask, it applies no drift threshold, so every such run collects the time
 * flow. Success(true) is returned either way, and an ASDKException becomes an ExceptionError.
 */
package com.valsaro.commonssdk.tasks

import androidx.annotation.Keep
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.Task
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import kotlinx.coroutines.flow.collect

@Keep
class CurrentTimeTask : Task() {

    override suspend fun runTask(
        opData: HashMap<String, Any?>,
        result1: Result<*>?
    ): Result<Any> {
        return try {

            val networkTime = NetworkTime.getInstance()

            if ( !networkTime.isAutoDateTimeSettingsDisabled() ) {

                Result.Success( true )
            } else {

                // The flow is drained only for its side effects; its values are dropped.
                networkTime.getSystemOrNetworkTime().collect()

                Result.Success( true )
            }
        } catch (ex: ASDKException ) {

            Result.ExceptionError( ex )
        }
    }
}
