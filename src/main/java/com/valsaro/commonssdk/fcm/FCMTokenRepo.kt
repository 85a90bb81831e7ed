/*
 * Returns the Firebase messaging token for an environment, defaulting to "PROD".
 */
package com.valsaro.commonssdk.fcm

import androidx.annotation.Keep
import com.valsaro.commonssdk.fcm.data.FCMTokenDataSource

@Keep
object FCMTokenRepo {

    fun getFCMTokenForEnv(
        environment: String = "PROD"
    ): String? = FCMTokenDataSource.getFCMTokenSync(environment)

}
