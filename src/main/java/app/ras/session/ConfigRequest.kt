/*
 * Configuration request body; its property names become JSON keys under default Gson naming.
 */
package app.ras.session

data class ConfigRequest(
    val environment: String,
    val client_id: String,
    val trans_id: String,
    val platform: String,
    val os_version: String,
    val sdk_version: String
)
