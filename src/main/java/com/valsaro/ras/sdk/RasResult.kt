package com.valsaro.ras.sdk

import app.galvarel.EventTypeHolder
import com.valsaro.remreporting.SessionActionData

abstract class RasResult : EventTypeHolder() {
    /** The HTTP status of the call that produced this result (0 when there was none). */
    var httpResponseCode: Int = 0

    private val actions = mutableListOf<SessionActionData>()

    /** Keeps the session actions recorded while producing this result, for the REM report. */
    fun addSessionActions(sessionActions: List<SessionActionData>) {
        actions.addAll(sessionActions)
    }

    fun sessionActions(): List<SessionActionData>? = actions
}
