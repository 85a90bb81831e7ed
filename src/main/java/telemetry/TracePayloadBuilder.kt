/*
 * Turns a list of AppTrace records into one JSON payload.
 */
package telemetry

import org.json.JSONObject

interface TracePayloadBuilder {
    fun buildPayload(traces: List<AppTrace>): JSONObject
}
