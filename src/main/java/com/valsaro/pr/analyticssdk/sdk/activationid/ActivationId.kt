package com.valsaro.pr.analyticssdk.sdk.activationid

import java.util.UUID

/**
 * The activation id of the current app launch: set when the SDK's analytics are set up and on each
 * new process or foreground start, read by the events that belong to that activation.
 */
class ActivationId private constructor() {

    @Volatile
    var activationUuid: UUID? = null
        private set

    fun setActivationUuid(uuid: UUID) {
        activationUuid = uuid
    }

    companion object {
        private val instance = ActivationId()

        @JvmStatic
        fun getInstance(): ActivationId = instance
    }
}
