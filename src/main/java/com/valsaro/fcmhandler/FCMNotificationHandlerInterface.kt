/*
 * Contract for handing an incoming FCM message and optional config to a handler. The constants
 * name the routing keys.
 */
package com.valsaro.fcmhandler

import androidx.annotation.Keep
import com.google.firebase.messaging.RemoteMessage

@Keep
interface FCMNotificationHandlerInterface {
    @Keep
    fun onMessageReceived(message: RemoteMessage?, config: Map<String, String>?)
    companion object {
        const val F_DAT = "Device_Details"
        const val APP_ID = "tmoID"
    }
}
