package com.valsaro.pr.analyticssdk.sdk.activationid

import java.util.UUID

/**
 * The trace id the analytics and connection events of one process run share; renewed on each
 * process start.
 */
class TraceId private constructor() {

    @Volatile
    var traceId: UUID? = null
        private set

    fun setTraceId(uuid: UUID) {
        traceId = uuid
    }

    companion object {
        private val instance = TraceId()

        @JvmStatic
        fun getInstance(): TraceId = instance
    }
}
