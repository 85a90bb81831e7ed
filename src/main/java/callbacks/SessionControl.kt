/*
 * Ends a session on request, but only when the current controller reports ready and SessionState
 * has a current session. Otherwise it logs the reason under the IBG-Core tag and returns. When
 * both checks pass, it ends the session on the SessionController and then processes a fresh
 * V3Session.
 */
package callbacks

import com.instabug.library.SessionController
import com.instabug.library.model.v3Session.V3Session
import com.instabug.library.sessionV3.manager.SessionV3Manager
import instabug.SessionState
import logging.InstabugLogger

/**
 * Controls the session functionality manually.
 */
object SessionControl {
    /**
     * These are getters, so each access re-reads SettingsManager.currentController and picks up a
     * replaced controller at once.
     */
    private val currentController get() = SettingsManager.currentController

    private fun log(msg: String) {
        InstabugLogger.log("IBG-Core", msg)
    }

    private val instabugInstance get() = SessionController.getInstance()
    private val sessionV3Manager get() = SessionV3Manager

    @JvmStatic
    fun isManualSessionControlEnabled(): Boolean {
        return currentController.isReady()
    }

    @JvmStatic
    fun endSession() {
        if (!isManualSessionControlEnabled()) {
            log("Manual session control feature is disabled, end a session call is ignored!")
            return
        }
        if (SessionState.getCurrentSession() == null) {
            log("There is no running session to end, end a session call is ignored!")
            return
        }
        instabugInstance.endSession()
        sessionV3Manager.process(V3Session())
    }

}
