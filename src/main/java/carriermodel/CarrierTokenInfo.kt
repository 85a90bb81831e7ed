package carriermodel

/** One SIM's carrier token (from the AKA exchange) and the request that produced it. */
data class CarrierTokenInfo(
    val carrierToken: String? = null,
    val carrierTokenRequest: String? = null,
    val imsi: String? = null,
)
