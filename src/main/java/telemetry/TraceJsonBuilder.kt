/*
 * Builds the trace upload JSON: device model under dv, OS version as text under os, and the
 * serialized traces under tl.
 */
package telemetry

import device.DeviceAndOsInfo
import org.json.JSONObject
import tracing.TraceSerializer

class TraceJsonBuilder : TracePayloadBuilder {
    override fun buildPayload(traces: List<AppTrace>): JSONObject {
        val json = JSONObject()

        json.put("dv", DeviceAndOsInfo.deviceModel())
        json.put("os", DeviceAndOsInfo.osVersion().toString())
        json.put("tl", TraceSerializer.serialize(traces))

        return json
    }
}
