/*
 * Declares two operations on sessions by id: reading them into a map keyed by id, which may throw
 * JSONException, and deleting them.
 */
package instabug.session

import com.instabug.library.model.v3Session.b_2
import org.json.JSONException

internal interface SessionDataController {
    @Throws(JSONException::class)
    fun getSessions(sessionIds: List<String?>): Map<String, b_2>
    fun deleteSessions(sessionIds: List<String?>)
}
