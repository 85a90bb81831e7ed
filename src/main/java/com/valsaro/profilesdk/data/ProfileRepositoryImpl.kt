/*
 * Turns a password change request into one Result.Success emission. It fetches a token, calls the
 * data source, retries once on a 401 body code, and maps the final code to a ProfileResponse. A
 * missing token, server errors and thrown exceptions are all reported inside the ProfileResponse,
 * never as a failed Result. A double-checked singleton supplies the default instance.
 */
package com.valsaro.profilesdk.data

import changepassword.ChangePasswordRequest
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.datsdk.dat.DatAgentImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.profilesdk.model.ProfileResponse
import asdkcore.ASDKExceptionFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Default arguments build the token agent from the run-time client id and environment when the
 * repository is constructed.
 */
internal class ProfileRepositoryImpl(
    private val datAgent: DatAgentImpl = DatAgentImpl(
        RunTimeVariables.getInstance().clientId, RunTimeVariables.getInstance().environment
    ),
    private val dataSource: ProfileDataSource = ProfileDataSourceImpl.getInstance(),
    private val exceptionHandler: ASDKExceptionFactory = ASDKExceptionFactory.getInstance(),
) : ProfileRepository {


    /**
     * The flow is cold, so each collection fetches a token and sends the request again.
     */
    override fun updatePassword(updatePasswordRequest: ChangePasswordRequest): Flow<Result<ProfileResponse>> = flow {
        var asdkException: ASDKException
        var response: ProfileResponse
        try {
            val datToken = datAgent.getDat().datToken
            // A null token becomes a DAT_FAILURE response without calling the data source.
            if (datToken == null) {
                asdkException = exceptionHandler.createException(ExceptionCode.DAT_FAILURE, ExceptionCode.DAT_FAILURE.errorDescription)
                response = ProfileResponse(
                    errorMessage = asdkException.message,
                    errorObject = asdkException,
                )
            } else {
                var changePasswordResponse = dataSource.updatePassword(updatePasswordRequest, datToken)

                // An unauthorized response is retried once with the same token
                if (changePasswordResponse.body.code == 401) {
                    // If the retry also returns 401, it is mapped to
                    // AUTHORIZATION_REQUEST_EXCEPTION below.
                    changePasswordResponse = dataSource.updatePassword(updatePasswordRequest, datToken)
                }
                when (changePasswordResponse.body.code) {
                    200 -> response = ProfileResponse(
                        isSuccess = true,
                    )

                    else -> {
                        // Only the first listed error is used; an empty list throws, and the catch
                        // turns that into UNKNOWN_OPERATION_FAILURE.
                        val error = changePasswordResponse.body.error?.get(0)
                        // Other codes are looked up by their string form, so 403 is looked up as
                        // "403", and unmatched codes fall back to UNKNOWN_OPERATION_FAILURE.
                        val code = when (changePasswordResponse.body.code) {
                            401 -> ExceptionCode.AUTHORIZATION_REQUEST_EXCEPTION
                            500 -> ExceptionCode.SERVER_ERROR_EXCEPTION
                            else -> ExceptionCode.fromCode(changePasswordResponse.body.code.toString()) ?: ExceptionCode.UNKNOWN_OPERATION_FAILURE
                        }
                        // The server error code becomes the message, while its description goes
                        // into the exception.
                        response = ProfileResponse(
                            errorMessage = error?.code,
                            errorObject = exceptionHandler.createResponseException(code, error?.description),
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // No-network, timeout and DNS codes collapse into one NoNetworkException, other
            // ASDKExceptions pass through, and anything else is wrapped.
            asdkException = if (e is ASDKException) {
                if (e.code == ExceptionCode.NO_NETWORK.errorCode || e.code == ExceptionCode.TMO_ERROR_NETWORK_TIMEOUT.errorCode || e.code == ExceptionCode.DNS_LOOKUP_EXCEPTION.errorCode) {
                    CustomException.NoNetworkException(
                        "100",
                        "No Network Connections! Try again later."
                    )
                } else {
                    e
                }
            } else {
                exceptionHandler.createException(
                    ExceptionCode.UNKNOWN_OPERATION_FAILURE,
                    exceptionHandler.describe(e)
                )
            }
            // Only caught exceptions are logged, not server error responses or a null token.
            AsdkLog.e(asdkException)
            response = ProfileResponse(errorMessage = asdkException.message, errorObject = asdkException)
        }
        emit(Result.Success(response))
    }

    companion object {
        @Volatile
        private var instance: ProfileRepository? = null

        /**
         * The volatile field makes the unlocked check safe, and the locked recheck keeps two
         * threads from both constructing one.
         */
        fun getOrCreate(): ProfileRepository {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ProfileRepositoryImpl()
                    }
                }
            }
            return instance!!
        }
    }
}
