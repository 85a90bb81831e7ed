package com.valsaro.datsdk.dat.model

import app.galvarel.EventTypeHolder
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.remreporting.SessionActionData

/**
 * Result of a DAT operation, sent on its channel: the DAT token, or the error that stopped it,
 * with the session actions recorded on the way.
 */
class DatResponse(
    val datToken: String? = null,
    val asdkException: ASDKException? = null,
    val sessionActions: MutableList<SessionActionData>? = null
) : EventTypeHolder() {

    constructor(token: String, sessionActions: MutableList<SessionActionData>?) :
        this(datToken = token, asdkException = null, sessionActions = sessionActions)

    constructor(error: ASDKException, sessionActions: MutableList<SessionActionData>?) :
        this(datToken = null, asdkException = error, sessionActions = sessionActions)

    constructor(exception: ASDKException) :
        this(datToken = null, asdkException = exception, sessionActions = null)

    val isSuccess: Boolean get() = asdkException == null && datToken != null

    override fun toString(): String =
        if (isSuccess) "DatResponse(success)" else "DatResponse(error=$asdkException)"
}
