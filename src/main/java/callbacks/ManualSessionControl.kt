/*
 * Persists a manual session control flag and reacts when a JSON result changes it. handleResult
 * reads the new flag, compares it with the stored one and stores it. If the flag turns on while a
 * session runs, it ends that session through SessionControl. If the flag turns off with no current
 * session, it stops the controller and processes a new SessionRequest.
 */
package callbacks

import com.instabug.library.SessionController
import com.instabug.library.model.v3Session.SessionRequest
import com.instabug.library.sessionV3.di.CacheManagerLocatorV3
import com.instabug.library.sessionV3.manager.SessionV3Manager
import instabug.SessionState
import org.json.JSONObject

object ManualSessionControl : JsonCallback {

    private val controlSessionManuallyPreference =
        CacheManagerLocatorV3.createPreference("ibg_control_session_manually", false)

    /**
     * Delegated to the preference, so each read and write goes through the stored value, which
     * defaults to false.
     */
    private var controlSessionManuallyEnabled by controlSessionManuallyPreference
    override fun isReady(): Boolean = controlSessionManuallyEnabled

    fun setControlSessionManually(controlSessionManually: Boolean) {
        controlSessionManuallyEnabled = controlSessionManually
    }

    override fun handleResult(result: JSONObject?) {
        // A null result or a missing key both yield false, which turns the flag off.
        val controlSessionManually = result?.optBoolean("control_session_manually", false) ?: false
        // Read before the store below; otherwise the comparisons in the when block would always
        // see equal values.
        val previousControlSessionManually = isReady()
        setControlSessionManually(controlSessionManually)
        when {
            // Example: stored false, JSON true and a session running take this branch. Stored
            // true, JSON false and no session take the next one.
            controlSessionManually != previousControlSessionManually && !previousControlSessionManually && SessionState.getCurrentSession() != null -> {
                SessionControl.endSession()
            }

            controlSessionManually != previousControlSessionManually && previousControlSessionManually && SessionState.getCurrentSession() == null -> {
                SessionController.getInstance().stopSession()
                SessionV3Manager.process(SessionRequest())
            }
        }
    }

}
