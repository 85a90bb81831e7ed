package telemetry

import org.json.JSONObject

/**
 * Turns a list of traces into one JSON payload object.
 */
interface ThingMapper {
    fun buildPayload(traces: List<AppThing>): JSONObject
}
