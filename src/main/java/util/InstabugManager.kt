package util

import com.instabug.bug.BugReporting
import com.instabug.library.Feature

/**
 * Switches of the bug-reporting service.
 */
object InstabugManager {

    /** Turns bug reporting off for the rest of the session. */
    @JvmStatic
    fun disableInstabugReporting() {
        BugReporting.setState(Feature.State.DISABLED)
    }
}
