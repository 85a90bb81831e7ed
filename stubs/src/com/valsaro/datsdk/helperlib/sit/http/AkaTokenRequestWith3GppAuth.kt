// Stand-in for the EAP-AKA helper library's token request (no registry serves the library): the device id, the EAP
// identity and, in the second round, the SIM's challenge response, under a fresh message id.
package com.valsaro.datsdk.helperlib.sit.http

import org.json.JSONObject
import java.util.UUID

class AkaTokenRequestWith3GppAuth @JvmOverloads constructor(
    private val xid: String?,
    private val identity: String,
    private val eapResponse: String? = null,
    private val previousMessageId: String? = null,
) {
    /** The request's header: its message id (c()). */
    class Header(private val messageId: String) {
        fun c(): String = messageId
    }

    private val header = Header(UUID.randomUUID().toString())

    fun c(): Header = header

    /** The message id. */
    fun d(): String = header.c()

    fun toJson(): String = JSONObject()
        .put("messageId", header.c())
        .put("previousMessageId", previousMessageId)
        .put("xid", xid)
        .put("identity", identity)
        .put("eapResponse", eapResponse)
        .toString()
}
