package datcore

import org.json.JSONObject

/** The device attributes of a land or enriched DAT request: the public key the DAT is bound to. */
fun getDeviceAttributesJson(popSigningKey: String): JSONObject = JSONObject().put("Pop_Signing_Key", popSigningKey)
