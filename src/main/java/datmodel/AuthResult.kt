package datmodel

import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.exceptionhandlersdk.exception.ASDKException

/**
 * Result of a DAT or sign-in call: either its data (a token or code, with the session actions
 * gathered on the way) or the error that stopped it.
 */
class AuthResult private constructor(
    val data: String?,
    val sessionActions: List<SessionAction>,
    val error: ASDKException?
) {
    constructor(data: String?, sessionActions: List<SessionAction>) : this(data, sessionActions, null)

    constructor(data: String?) : this(data, emptyList(), null)

    constructor(error: ASDKException) : this(null, emptyList(), error)

    fun isSuccess(): Boolean = error == null

    /** The DAT, or null for a failed result. */
    fun getToken(): String? = data

    val isSuccessful: Boolean get() = isSuccess()

    /** The data of a successful result; reading it from a failed one throws that failure. */
    val dat: String get() = data ?: throw (error ?: ASDKException("AuthResult holds no data"))

    val errorMessage: String? get() = error?.message

    override fun toString(): String =
        if (isSuccess()) "AuthResult(success, actions=${sessionActions.size})" else "AuthResult(error=$error)"
}
