package com.valsaro.commonssdk.models

/**
 * The values one sign-in run works with: the client, environment and transaction it was started
 * for, and the user/session settings, which start from the shared RunTimeVariables and can be
 * changed for this run.
 */
open class RunTimeData(
    val clientId: String,
    val environment: String,
    val transId: String,
    val sdkVersion: String,
    val isSMode: Boolean
) {
    val runTimeVariables: RunTimeVariables = RunTimeVariables.getInstance()

    var isKeepMeLogin: Boolean = runTimeVariables.isKeepMeLogin
    var isNotMeUser: Boolean = runTimeVariables.isNotMeUser
    var notMeUserId: String? = runTimeVariables.notMeUserId
    var notMeSessionId: String? = runTimeVariables.notMeSessionId
    var notMeSessionTtl: String? = runTimeVariables.notMeSessionTtl
    var notMeUUID: String? = runTimeVariables.notMeUUID
    var language: Int = runTimeVariables.language
    var displayType: String? = runTimeVariables.displayType
    var isWebSession: Boolean = runTimeVariables.isWebSession
    /** The sign-in may go on without a phone number (user_input.msisdn). */
    var isMsisdnOptional: Boolean = false
}
