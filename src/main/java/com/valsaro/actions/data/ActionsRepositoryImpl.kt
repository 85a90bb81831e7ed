/*
 * Implements AuthRepository's three verification calls as cold flows that each emit Loading, wait
 * two seconds, then emit one Success. Confirmation is the only call whose outcome depends on its
 * input: a mismatched code gives a failed response carrying an exception, and a match gives an
 * auth code. A companion singleton builds one shared instance from two providers.
 */
package com.valsaro.actions.data

import app.actions.ActionsProvider
import app.actions.AuthRepository
import app.actions.ConfirmationCodeRequest
import app.actions.ConfirmationCodeResponse
import app.actions.DoubleCheckedProvider
import asdkcore.ASDKExceptionFactory
import com.valsaro.actions.domain.model.ActionsResult
import com.valsaro.actions.domain.model.SecurityQuestionRequest
import com.valsaro.actions.domain.model.SecurityQuestionResponse
import com.valsaro.actions.domain.model.VerificationCodeRequest
import com.valsaro.actions.domain.model.VerificationCodeResponse
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.models.AuthCode
import com.valsaro.commonssdk.models.AuthCodeResponse
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Stub repository: every action answers with canned data after a short delay.
class ActionsRepositoryImpl(actionsDataSource: ActionsProvider, exceptionHandler: ASDKExceptionFactory) : AuthRepository {

    /**
     * Failure still arrives as Result.Success with success=false, so collectors must check the
     * response's success flag, not just the Result type.
     */
    override fun confirmVerificationCode(confirmationCodeRequest: ConfirmationCodeRequest): Flow<Result<ConfirmationCodeResponse>> = flow {
        emit(Result.Loading)
        // The delay suspends inside the flow, so Loading reaches the collector two seconds before
        // the outcome.
        delay(2000)
        val response: ConfirmationCodeResponse
        // Only an exact string match passes; "12345" or "123456 " with a trailing space take the
        // failure branch.
        if (confirmationCodeRequest.code != "123456") {
            response = ConfirmationCodeResponse(
                success = false,
                actionsResult = ActionsResult(
                    exception = ASDKException(
                        ExceptionCode.TMO_UNKNOWN_ERROR.errorCode,
                        "This is test exception"
                    )
                )
            )

            emit(Result.Success(response))
        } else {

            val authCodeResponse = AuthCodeResponse(
                authCode = AuthCode(tmcSecurityCode = "test auth code")
            )

            response = ConfirmationCodeResponse(
                success = true,
                actionsResult = ActionsResult(
                    data = authCodeResponse
                )
            )

            emit(Result.Success(response))
        }
    }

    override fun sendVerificationCode(
        verificationCodeRequest: VerificationCodeRequest
    ): Flow<Result<VerificationCodeResponse>> = flow {
        emit(Result.Loading)
        delay(2000)
        // Reports success whatever the request holds.
        val response = VerificationCodeResponse(
            success = true
        )

        emit(Result.Success(response))
    }

    override fun sendSecurityQuestion(
        securityQuestionRequest: SecurityQuestionRequest
    ): Flow<Result<SecurityQuestionResponse>> = flow {
        emit(Result.Loading)
        delay(2000)
        // Returns the same fixed auth code as confirmation's success path, for any question
        // request.
        val authCodeResponse = AuthCodeResponse(
            authCode = AuthCode(tmcSecurityCode = "test auth code")
        )
        val response = SecurityQuestionResponse(
            success = true,
            actionsResult = ActionsResult(
                data = authCodeResponse
            )
        )

        emit(Result.Success(response))
    }

    companion object {
        @Volatile
        private var INSTANCE: AuthRepository? = null

        fun getInstance(): AuthRepository {
            // The first check skips locking once the instance is set; the second, inside
            // synchronized, stops two threads that both saw null from building two instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ActionsRepositoryImpl(
                    DoubleCheckedProvider.provider.provide(),
                    ASDKExceptionFactory.instance.provide()
                ).also { INSTANCE = it }
            }
        }
    }
}
