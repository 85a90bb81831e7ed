/*
 * Runs the change-password screen. It checks the three password fields, fetches a DAT token,
 * encrypts the old and new passwords with the token's public key, and sends them through
 * ChangePasswordUseCase. Results are split between profileResponseFlow, which keeps the latest
 * outcome, and messageFlow, which carries one-off messages. The class also starts forgot-password
 * and server-action pages. Their results come back through onResponse, onActionsResult,
 * onActionError and onException, and are turned into ProfileResponse values on the same flow.
 * Construction reads four required keys from the SavedStateHandle.
 */
package com.valsaro.profilesdk.changePassword.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import asdkcore.ASDKExceptionFactory
import changepassword.ChangePasswordUseCase
import com.valsaro.actions.ActionCallback
import com.valsaro.actions.ActionsAgent
import com.valsaro.actions.ActionsAgentImpl
import com.valsaro.actions.domain.model.ActionsResult
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.models.AccessTokenResponse
import com.valsaro.commonssdk.models.AuthCodeResponse
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.utils.ResultHolder
import com.valsaro.datsdk.dat.DatAgentImpl
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException
import com.valsaro.exceptionhandlersdk.exception.system.SystemException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.profilesdk.ProfileMessages
import com.valsaro.profilesdk.model.ProfileResponse
import com.valsaro.ras.utils.RasPrefs
import forgotpassword.ForgotPasswordAgent
import forgotpassword.ForgotPasswordAgentFactory
import forgotpassword.ForgotPasswordResponseListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import changepassword.ChangePasswordRequest
import passwordmodel.PasswordEncryptor
import passwordmodel.PasswordPayload
import passwordmodel.SessionInfo
import app.ras.RasSessionManager

/**
 * Most dependencies default to shared instances. rasPrefs and savedStateHandle have no default, so
 * SavedStateViewModelFactory supplies them.
 */
class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase = ChangePasswordUseCase.instance,
    private val runTimeVariables: RunTimeVariables = RunTimeVariables.instance,
    private val forgotPasswordAgent: ForgotPasswordAgent = ForgotPasswordAgentFactory.getInstance(),
    private val actionsAgent: ActionsAgent = ActionsAgentImpl.getInstance(),
    private val exceptionHandler: ASDKExceptionFactory = ASDKExceptionFactory.instance,
    private val rasAgent: RasSessionManager = RasSessionManager.getInstance(),
    private val rasPrefs: RasPrefs,
    private val datAgent: DatAgentImpl = DatAgentImpl(
        clientId = RunTimeVariables.instance.clientId,
        environment = RunTimeVariables.instance.environment
    ),
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts false. Only updateSubmitEnabled changes it.
     */
    private val _submitEnabledFlow = MutableStateFlow(false)
    val submitEnabledFlow: StateFlow<Boolean> = _submitEnabledFlow.asStateFlow()
    /**
     * Null until the first outcome is published. Because it is a StateFlow, setting a value equal
     * to the current one does not notify collectors again.
     */
    private val _profileResponseFlow = MutableStateFlow<ProfileResponse?>(null)
    val profileResponseFlow: StateFlow<ProfileResponse?> = _profileResponseFlow.asStateFlow()
    /**
     * Has no replay, so a message emitted while nothing is collecting is lost rather than
     * delivered later.
     */
    private val _messageFlow = MutableSharedFlow<String>()
    val messageFlow: SharedFlow<String> = _messageFlow.asSharedFlow()
    /**
     * Holds the action URL from a 200 access-token response that carries a non-empty action.
     */
    private val _serverActionFlow = MutableStateFlow<String?>(null)
    val serverActionFlow: StateFlow<String?> = _serverActionFlow.asStateFlow()

    /**
     * Each `!!` on the handle throws at construction if the key is missing. TOKEN, USER_UUID,
     * OAUTH_PARAMS and ISAUTHCODE must all be present in the arguments.
     */
    private val token: String = savedStateHandle["TOKEN"]!!
    private val userUuid: String = savedStateHandle["USER_UUID"]!!
    private val oauthParams: HashMap<String, String> = savedStateHandle["OAUTH_PARAMS"]!!
    /**
     * Replaced by every response collected in submitPasswordUpdate. republishLastResponse reads it
     * back.
     */
    private var lastResponse: ProfileResponse = ProfileResponse()
    private val isAuthCode: Boolean = savedStateHandle["ISAUTHCODE"]!!
    /**
     * Set to true only when the change-password call fails with code 400 and the message
     * "invalid_iam_session". Outside code can change it only through setInvalidIamSession.
     */
    var invalidIamSession = false
        private set

    /**
     * Builds the view model with the RasPrefs instance and the handle supplied by the saved-state
     * machinery. It passes the factory's own datAgent instead of the constructor default.
     */
    class SavedStateViewModelFactory(
        activity: AppCompatActivity,
        defaultArgs: Bundle?,
    ) : AbstractSavedStateViewModelFactory(activity, defaultArgs) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // datAgent is declared below, but it is initialised when the factory is constructed,
            // which is before create can be called.
            return ChangePasswordViewModel(
                rasPrefs = RasPrefs.getInstance(),
                datAgent = datAgent,
                savedStateHandle = handle
            ) as T
        }

        private val runTimeVariables: RunTimeVariables = RunTimeVariables.instance
        /**
         * One DatAgentImpl is created per factory and shared by every view model that factory
         * creates.
         */
        private val datAgent: DatAgentImpl = DatAgentImpl(
            runTimeVariables.clientId,
            runTimeVariables.environment
        )
    }

    companion object {
        fun createFactory(activity: AppCompatActivity, defaultArgs: Bundle?):
                AbstractSavedStateViewModelFactory {
            return SavedStateViewModelFactory(activity, defaultArgs)
        }
    }

    /**
     * Picks a session id: notMeSessionId for a "not me" user, otherwise the id stored in RasPrefs.
     * Without one, nothing is sent and NoSessionException is published. With one, it builds the
     * request and turns each collected result into a message or a profile response.
     */
    private suspend fun submitPasswordUpdate(password: PasswordEncryptor) {
        val sessionId = if (runTimeVariables.isNotMeUser) {
            runTimeVariables.notMeSessionId
        } else {
            rasPrefs.readString("com.valsaro.rassdk_session_id")
        }
        if (sessionId != null) {
            val sessionInfo = SessionInfo(iamToken = token, sessionId = sessionId)
            // "profile" is passed by position as the third argument.
            val payload = PasswordPayload(
                transactionId = runTimeVariables.transId,
                email = userUuid,
                "profile",
                password = password
            )
            val changePasswordRequest = ChangePasswordRequest(
                oauthParams = oauthParams,
                sessionInfo = sessionInfo,
                payload = payload
            )
            // A result that is not Result.Success makes `as?` yield null, and `!!` then throws.
            // The catch in saveButtonClicked turns that into UnknownCustomException.
            changePasswordUseCase.execute(changePasswordRequest).collect { response ->
                lastResponse = (response as? Result.Success)?.data!!
                // On success only a message is emitted, and the RAS session is invalidated.
                // profileResponseFlow is left untouched.
                if (lastResponse.isSuccess) {
                    // password update success
                    _messageFlow.emit(ProfileMessages.PASSWORD_UPDATED.toString())
                    // invalidating the RAS session manager
                    RasSessionManager.invalidateSession()
                } else {
                    // A failed response must carry an errorObject, or this throws into the
                    // caller's catch.
                    val errorObject = lastResponse.errorObject!!
                    if (errorObject.code == "400" &&
                        lastResponse.errorMessage == "invalid_iam_session"
                    ) {
                        // This check reads the server's original errorMessage, so it must run
                        // before the copy below replaces it with errorObject.message.
                        setInvalidIamSession(true)
                    }
                    // The copy is what lastResponse keeps. Only the fallback branch publishes it,
                    // but republishLastResponse can publish it later.
                    lastResponse = lastResponse.copy(
                        errorMessage = errorObject.message
                    )
                    //conveying error details to observers
                    when (errorObject.code) {
                        "400" -> {
                            // Code 400 goes to messageFlow as text. Its message must be non-null
                            // or this throws.
                            _messageFlow.emit(errorObject.message!!)
                        }
                        "100" -> {
                            // Code "100" is reported as the NO_NETWORK code string, not as the
                            // server's message.
                            _messageFlow.emit(ExceptionCode.NO_NETWORK.errorCode)
                        }
                        else -> {
                            // Any other code, such as "500", goes to profileResponseFlow with
                            // errorMessage taken from errorObject.
                            _profileResponseFlow.value = lastResponse
                        }
                    }
                }
            }
        } else {
            AsdkLog.e("SessionId is null")
            publishError(CustomException.NoSessionException())
        }
    }

    /**
     * A sprint callback with status 303 takes priority. It is stored on rasAgent and reported as
     * UN_SUPPORTED_SPRINT_USER. Without it, only a non-null access token leads anywhere. Otherwise
     * nothing is published, though the debug line is still logged.
     */
    private fun handleAccessTokenResponse(accessTokenResponseFromOAuth: AccessTokenResponse) {
        val sprintUserCallBackData = accessTokenResponseFromOAuth.sprintUserCallBackData
        if (sprintUserCallBackData != null && sprintUserCallBackData.statusCode == 303) {
            rasAgent.setSprintUserCallBackData(sprintUserCallBackData)
            val errorCode = ExceptionCode.UN_SUPPORTED_SPRINT_USER
            _profileResponseFlow.value = ProfileResponse(
                errorMessage = errorCode.errorDescription,
                errorObject = exceptionHandler.createFromCode(
                    errorCode,
                    errorCode.errorDescription
                )
            )

        } else if (accessTokenResponseFromOAuth.accessToken != null) {
            handleAccessTokenOutcome(accessTokenResponseFromOAuth)
        }
        AsdkLog.d("Forgot Password or Action success response received")
    }

    /**
     * A non-empty errorDescription wins and is published with the response code as a string. With
     * no error, only code 200 acts: a non-empty action goes to serverActionFlow, an empty one
     * publishes success. Any other code, for example 302, publishes nothing.
     */
    private fun handleAccessTokenOutcome(response: AccessTokenResponse) {
        if (!response.errorDescription.isNullOrEmpty()) {
            _profileResponseFlow.value = ProfileResponse(
                errorMessage = response.errorDescription,
                errorObject = ASDKException(
                    response.responseCode.toString(),
                    response.errorDescription
                )
            )
        } else {
            val url = response.action
            if (response.responseCode == 200) {
                if (!url.isNullOrEmpty()) {
                    _serverActionFlow.value = response.action
                } else {
                    _profileResponseFlow.value = ProfileResponse(isSuccess = true)
                }
            }
        }
    }

    /**
     * Mirrors handleAccessTokenResponse for auth codes. A non-null authCode publishes
     * ProfileResponse(true), with no action URL step.
     */
    private fun handleAuthCodeResponse(authCodeCallbackData: AuthCodeResponse) {
        val sprintUserCallBackData = authCodeCallbackData.sprintUserCallBackData
        if (sprintUserCallBackData != null && sprintUserCallBackData.statusCode == 303) {
            rasAgent.setSprintUserCallBackData(sprintUserCallBackData)
            val errorCode = ExceptionCode.UN_SUPPORTED_SPRINT_USER
            _profileResponseFlow.value = ProfileResponse(
                errorMessage = errorCode.errorDescription,
                errorObject = exceptionHandler.createFromCode(
                    errorCode,
                    errorCode.errorDescription
                )
            )
        } else if (authCodeCallbackData.authCode != null) {
            _profileResponseFlow.value = ProfileResponse(
                true
            )
        }
        AsdkLog.d("Forgot Password or Action success response received")
    }

    /**
     * A null error, as returned by a failed DAT fetch with no exception, is replaced by a
     * DAT_FAILURE exception built by the factory.
     */
    private fun publishError(errorObject: ASDKException?) {
        if (errorObject == null) {
            val errorCode = ExceptionCode.DAT_FAILURE
            val customException = exceptionHandler.createFromErrorCode(
                errorCode, errorCode.errorDescription
            )
            _profileResponseFlow.value = ProfileResponse(
                errorMessage = customException.message,
                errorObject = customException
            )
        } else {
            _profileResponseFlow.value = ProfileResponse(
                errorMessage = errorObject.message,
                errorObject = errorObject
            )
        }
    }

    /**
     * Dispatches on the runtime type of the held value. Any other type, including null, is only
     * logged.
     */
    fun onResponse(response: ResultHolder<*>) {
        when (val responseData = response.value) {
            is AccessTokenResponse -> handleAccessTokenResponse(responseData)
            is AuthCodeResponse -> handleAuthCodeResponse(responseData)
            else -> {
                AsdkLog.d("Forgot password or Action response is null:")
            }
        }
    }

    /**
     * The DAT token is fetched before any input check, so every click makes that request. The
     * checks then run in a fixed order: old "a" and new "a" yield PASSWORD_SAME_AS_OLD even when
     * the confirmation differs.
     */
    fun saveButtonClicked(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        viewModelScope.launch {
            val datTokenResponse = datAgent.getDat()
            if (datTokenResponse.isSuccess) {
                if (oldPassword != newPassword) {
                    if (newPassword == confirmPassword) {
                        try {
                            // Exits the coroutine through return@launch after publishing, so
                            // encrypt never runs without a key.
                            if (datTokenResponse.strippedPublicKey == null) {
                                publishError(
                                    SystemException.NullPointer(
                                        ExceptionCode.NULL_VALUE.errorCode,
                                        "public key used for encoding password is null."
                                    )
                                )
                                return@launch
                            }
                            // Arguments are new password, old password, then key, in that order.
                            val passwordToApi = PasswordEncryptor.encrypt(
                                newPassword,
                                oldPassword,
                                datTokenResponse.strippedPublicKey!!
                            )
                            submitPasswordUpdate(passwordToApi)
                        } catch (ex: Exception) {
                            // An ASDKException from encryption or submission is published as is.
                            // Any other exception is replaced by a generic UnknownCustomException,
                            // and its details are dropped.
                            if (ex is ASDKException) {
                                publishError(ex)
                            } else {
                                publishError(CustomException.UnknownCustomException())
                            }
                        }
                    } else {
                        _messageFlow.emit(ProfileMessages.PASSWORD_MISMATCH.toString())
                    }
                } else {
                    _messageFlow.emit(ProfileMessages.PASSWORD_SAME_AS_OLD.toString())
                }
            } else {
                publishError(datTokenResponse.asdkException)
            }
        }
    }

    /**
     * Re-sets the stored response. If the flow already holds an equal value, collectors see
     * nothing new.
     */
    fun republishLastResponse() {
        _profileResponseFlow.value = lastResponse
    }

    /**
     * The only public writer of invalidIamSession.
     */
    fun setInvalidIamSession(v: Boolean) {
        invalidIamSession = v
    }

    /**
     * Needs a successful DAT fetch before opening the action page, otherwise the DAT error is
     * published. Results go to the supplied callback, not to this class directly.
     */
    fun startServerAction(
        context: Context,
        responseCallbackListener: ActionCallback,
        action: String
    ) {
        viewModelScope.launch {
            val datToken = datAgent.getDat()
            AsdkLog.d("DAT Token success = ${datToken.isSuccess}")
            if (datToken.isSuccess) {
                // login_hint is passed as the user id, and is null if the OAuth params lack it.
                val hintFormat = oauthParams["login_hint"]
                //call actions agent
                actionsAgent.showServerActionPage(
                    context = context,
                    datToken = datToken.datToken!!,
                    oauthParams = oauthParams,
                    actions = action,
                    userId = hintFormat,
                    callbackListener = responseCallbackListener
                )
            } else publishError(datToken.asdkException)
        }
    }

    fun forgotPassword(
        context: Context,
        forgotPasswordResponseCallbackListener: ForgotPasswordResponseListener,
    ) {
        viewModelScope.launch {
            val datToken = datAgent.getDat()
            AsdkLog.d("DAT Token success = ${datToken.isSuccess}")
            if (datToken.isSuccess) {
                val hintFormat = oauthParams["login_hint"]
                // ISAUTHCODE from the saved state picks the auth-code or access-token variant.
                // Both receive the same token, hint, params and listener.
                if (isAuthCode) {
                    forgotPasswordAgent.forgotPasswordWithAuthCode(
                        context = context,
                        datToken = datToken.datToken,
                        phone_email = hintFormat,
                        oAuthData = oauthParams,
                        responseCallbackListener = forgotPasswordResponseCallbackListener
                    )
                } else {
                    forgotPasswordAgent.forgotPasswordWithAccessToken(
                        context = context,
                        datToken = datToken.datToken,
                        phone_email = hintFormat,
                        oAuthData = oauthParams,
                        responseCallbackListener = forgotPasswordResponseCallbackListener
                    )
                }
            } else publishError(datToken.asdkException)
        }
    }
    /**
     * Only checks that no field is empty. Equality and mismatch rules are applied later, in
     * saveButtonClicked.
     */
    fun updateSubmitEnabled(
        oldPassword: String, newPassword: String, confirmNewPassword: String
    ) {
        _submitEnabledFlow.value = (oldPassword.isNotEmpty() && newPassword.isNotEmpty() &&
                confirmNewPassword.isNotEmpty())
    }

    /**
     * The three parts are checked one after another, not as alternatives. If more than one is set,
     * each writes profileResponseFlow in turn and the last write wins.
     */
    fun onActionsResult(actionsResult: ActionsResult) {
        //handleAccessTokenResponse/handleAuthCodeResponse
        actionsResult.accessTokenResponse?.let {
            handleAccessTokenResponse(it)
        }
        actionsResult.authCodeResponse?.let {
            handleAuthCodeResponse(it)
        }
        actionsResult.exception?.let {
            // Only a BAD_REQUEST exception is kept as errorObject. Other exceptions publish just
            // their message.
            if (it.code == ExceptionCode.BAD_REQUEST.errorCode) {
                _profileResponseFlow.value =
                    ProfileResponse(
                        errorMessage = it.message,
                        errorObject = it
                    )
            } else {
                _profileResponseFlow.value =
                    ProfileResponse(
                        errorMessage = it.message
                    )
            }
            AsdkLog.e("Actions error response : ${it.cause}")
        }
    }

    fun onActionError(actionErrorCode: Int, message: String, failUrl: String) {

        AsdkLog.d("Forgot Password or Action error response : $message")
        // The integer code is compared in its decimal string form against BAD_REQUEST's errorCode
        // string. A match keeps an ASDKException built from the code and message.
        if (actionErrorCode.toString() == ExceptionCode.BAD_REQUEST.errorCode)
            _profileResponseFlow.value =
                ProfileResponse(
                    errorMessage = message,
                    errorObject = ASDKException(
                        actionErrorCode.toString(),
                        message
                    )
                )
        else {
            _profileResponseFlow.value =
                ProfileResponse(errorMessage = message)
            // The close-icon flag is cleared only on this non-bad-request path, after the error
            // message is published.
            if (runTimeVariables.isWebFlowToolbarCloseIconClicked) {
                //reset and do nothing
                runTimeVariables.isWebFlowToolbarCloseIconClicked = false
            }
        }
    }

    fun onException(ex: Exception) {
        AsdkLog.d("Forgot Password or Action error response : ${ex.message}")
        // Non-ASDK exceptions are converted by the factory, so the published error always has an
        // ASDKException as errorObject.
        val error = if (ex is ASDKException) ex else exceptionHandler.createFromThrowable(
            ex, ex.message
        )
        _profileResponseFlow.value =
            ProfileResponse(errorMessage = error.message, errorObject = error)
    }
}
