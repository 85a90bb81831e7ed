package com.valsaro.profilesdk.changePassword.ui

import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.datsdk.dat.model.DatResponse
import com.valsaro.datsdk.dat.utils.DATPreferences

/**
 * The identity service's public key for this device (DAT_PK of the device registration the DAT was issued under), with
 * the JSON quotes it is stored in stripped; null without a DAT or before a registration.
 */
internal val DatResponse.strippedPublicKey: String?
    get() = if (!isSuccess) null else RunTimeVariables.getInstance().let {
        DATPreferences.getInstance(it.environment, it.clientId).serverPublicKey?.trim('"')
    }
