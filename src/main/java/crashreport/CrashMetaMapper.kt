/*
 * Converts either a crash record or an ANR report into a CrashMeta. The exception name and message
 * come from the nested "error" object of the report's JSON text. The incident type is mapped to a
 * display label, and the user attributes of the attached State are flattened into a string map.
 * Both paths share the two private helpers. The ANR path uses fixed text where the crash path
 * reads the JSON.
 */
package crashreport

import anr.AnrReport
import com.instabug.commons.models.Incident
import com.instabug.crash.models.a_2
import com.instabug.library.model.State
import crashmeta.CrashMeta
import json.JsonUtil
import org.json.JSONObject

/**
 * Maps a captured crash or ANR report into a [CrashMeta].
 */
class CrashMetaMapper : CrashMetaSource {

    override fun mapCrash(crash: a_2): CrashMeta {
        // A null from j() leaves error null, so exceptionName becomes "" and crashMessage null.
        // Malformed JSON makes the JSONObject constructor throw JSONException, which is not caught
        // here.
        val error = crash.j()?.let { JSONObject(it).optJSONObject("error") }
        return CrashMeta(
            crashId = crash.w().toString(),
            exceptionName = error?.optString("name") ?: "",
            crashType = describeType(crash.type),
            crashMessage = error?.optString("message"),
            userAttributes = crash.v()?.let { parseUserAttributes(it) },
        )
    }

    override fun mapAnr(anr: AnrReport): CrashMeta {
        // With no errorJson, or a blank "exception" value, crashMessage falls back to the fixed
        // 5000 ms text below.
        val error = anr.errorJson?.let { JSONObject(it).optJSONObject("error") }
        return CrashMeta(
            crashId = anr.temporaryServerToken,
            // An ANR has no exception class of its own.
            exceptionName = "ANRError",
            crashType = describeType(anr.type),
            crashMessage = error?.optString("exception")
                ?.takeIf { it.isNotBlank() }
                // Used when the report carries no exception text.
                ?: "Application Not Responding for at least 5000 ms.",
            userAttributes = anr.state?.let { parseUserAttributes(it) },
        )
    }

    /**
     * Returns null when the state has no userAttributes or JsonUtil.toMap yields null. Otherwise
     * entries with null values are dropped and the rest are stringified, so {"age": 30} becomes
     * {"age": "30"}.
     */
    private fun parseUserAttributes(state: State): Map<String, String>? {
        val json = state.userAttributes ?: return null
        val obj = JSONObject(json)
        val parsed = JsonUtil.toMap(obj) ?: return null
        return parsed
            .filterValues { it != null }
            .mapValues { it.value.toString() }
    }

    /**
     * Only the two crash types get custom labels; any other type passes through as its enum
     * constant name.
     */
    private fun describeType(type: Incident.Type): String = when (type) {
        Incident.Type.FatalCrash -> "Crash"
        Incident.Type.NonFatalCrash -> "Non-Fatal"
        else -> type.name
    }
}
