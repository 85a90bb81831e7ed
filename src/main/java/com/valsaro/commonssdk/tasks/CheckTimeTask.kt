/*
 * A Task step that keeps the device clock and network time in line. runTask succeeds at once when
 * isAutoDateTimeSettingsDisabled() is false. Otherwise it refreshes network time only when the
 * clock has drifted more than a minute, and turns an ASDKException into an ExceptionError.
 */
package com.valsaro.commonssdk.tasks

import androidx.annotation.Keep
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.Task
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import kotlinx.coroutines.flow.collect
import kotlin.math.abs

@Keep
class CheckTimeTask : Task() {

    override suspend fun runTask(
        opData: HashMap<String, Any?>,
        result1: Result<*>?
    ): Result<Any> {
        return try {

            val networkTime = NetworkTime.getInstance()

            if ( !networkTime.isAutoDateTimeSettingsDisabled() ) {

                Result.Success( true )
            } else {

                // For example, a 90,000 ms gap exceeds ONE_MINUTE and triggers a fetch, while a
                // 30,000 ms gap does not; abs catches drift in either direction.
                if (abs(System.currentTimeMillis() - networkTime.systemOrCachedTime) > ONE_MINUTE) {

                    // collect() with no action runs the flow to completion only for its side
                    // effects; emitted values are discarded.
                    networkTime.getGetNetworkTime().collect()
                }

                Result.Success( true )
            }

        } catch (ex: ASDKException) {

            Result.ExceptionError( ex )
        }
    }

    companion object {

        /**
         * 60 * 1000 = 60,000 ms, an Int that is widened when compared with the Long difference.
         */
        const val ONE_MINUTE = 60 * 1000
    }
}
