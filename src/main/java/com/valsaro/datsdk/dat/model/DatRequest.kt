package com.valsaro.datsdk.dat.model

import app.galvarel.RunTimeData
import com.valsaro.commonssdk.utils.BasUtils
import com.valsaro.commonssdk.utils.DeviceInfo
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider

/**
 * The fields every DAT request body carries (serialized by Gson): the transaction, the client, the device and its
 * biometric and notification state. Subclasses add their token fields.
 */
open class DatRequest(runTimeData: RunTimeData) {
    val trans_id: String = runTimeData.transId
    val iam: Iam = Iam(runTimeData.clientId)
    val device: Map<String, String> = DeviceInfo.buildDeviceJson(AsdkContextProvider.getContext()).let { json ->
        json.keys().asSequence().associateWith { json.getString(it) }
    }
    val isDeviceBioEnrolled: String = BasUtils.hasBiometricEnrolled().toString()
    val isDeviceBioCapable: String = BasUtils.isBiometricCapable().toString()
    val isDeviceBioRegistered: String = runTimeData.isBioRegistered().toString()
    val isPushNotificationsEnabled: String =
        DeviceInfo.areNotificationsEnabledFor(AsdkContextProvider.getContext()).toString()
}

/** The device attributes a DAT request carries: the public key the server binds the DAT to. */
class DeviceAttributes(val Pop_Signing_Key: String)

/** The client a DAT request is made for. */
class Iam(val client_id: String)
