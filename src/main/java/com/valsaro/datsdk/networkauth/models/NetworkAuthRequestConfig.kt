package com.valsaro.datsdk.networkauth.models

/**
 * What a caller asks a network authentication with: the OAuth parameters merged into the request
 * (client_id is added by the agent when the caller gives none; "language" picks the locale), the client id the
 * AKA DAT is fetched for, whether the stored DAT may be used, and the push token sent with the request.
 */
class NetworkAuthRequestConfig(
    val oauthParams: HashMap<String, Any?> = HashMap(),
    val clientId: String = "",
    val useCurrentDat: Boolean = true,
    val fcmId: String? = null,
)
