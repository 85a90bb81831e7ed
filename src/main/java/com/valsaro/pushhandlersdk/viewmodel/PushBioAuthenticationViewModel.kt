/*
 * Drives one biometric approval of a push login request and exposes the outcome as LiveData for a
 * screen to render. Construction fills any missing trans_id and environment entries in datParams,
 * publishes them as runtime OAuth parameters, and builds a DAT agent and a UserInfo from them.
 * handleAuthOrder uses the authentication order and authStatus to decide whether to run
 * authorizeBio. authorizeBio takes one DAT token, runs the biometric authenticator, then reports
 * "approved" through updatePushStatus and switches the UI to success. Failures go through
 * showFailure, which sets the failure UI and, unless the status is "expired", reports "denied"
 * through updatePushStatus; onCleared clears the single CompositeDisposable that holds every Rx
 * subscription.
 */
package com.valsaro.pushhandlersdk.viewmodel

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import resources.R

import app.ras.RasSessionManager

import com.valsaro.commonssdk.models.AuthCodeResponse
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.datsdk.DatSdkAgent
import com.valsaro.datsdk.DatSdkAgentOldImpl
import com.valsaro.environmentsdk.Environment
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.service.ServiceException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics
import com.valsaro.pushhandlersdk.model.BioResponse
import com.valsaro.pushhandlersdk.model.PushStatusResponse
import com.valsaro.ras.model.UserInfo
import com.valsaro.ras.utils.RasPrefs

import storage.ActionLog
import storage.ActionLogger

import app.scheduler.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

import java.util.UUID

import bio.push.PinPushValidator
import bio.push.PushService

import biometric.BioAuthenticator

import io.reactivex.Observable

/**
 * Purpose of this class to handle View Model data.
 */

class PushBioAuthenticationViewModel(
    private val activity: Activity,
    private val pushService: PushService?,
    private val datParams: MutableMap<String, String>,
    private val isFallback: Boolean
) : ViewModel() {

    /**
     * Request identifier that updatePushStatus passes to the push service; this class never
     * assigns it.
     */
    var requestId: String? = null
    private val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Only handleAuthOrder reads this, and it acts on a single-entry order only when this equals
     * "not_received", ignoring case.
     */
    var authStatus: String? = null
    /**
     * Cached result of the most recent fetchUuid call; authorizeBio passes this field, not a fresh
     * lookup, to the authenticator.
     */
    private var uuid: String? = null
    private var activityErrorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as "default" and becomes "success", "failure" or the error message of a failed
     * authorization.
     */
    private var bioAuthResponse: MutableLiveData<BioResponse> =
        MutableLiveData(BioResponse("default"))
    /**
     * Starts with the biometric header and is replaced by the success, fallback-success or error
     * drawable.
     */
    private var headerRes: MutableLiveData<Int> = MutableLiveData(R.drawable.ic_bio_header)
    private var iconRes: MutableLiveData<Int> = MutableLiveData()
    private var messageTex: MutableLiveData<String> = MutableLiveData()
    private var subtitleText: MutableLiveData<String> = MutableLiveData()
    /**
     * Stays null if building the agent failed in init.
     */
    private var datSdkAgent: DatSdkAgent? = null
    private val disposables = CompositeDisposable()
    private var userInfo: UserInfo? = null
    /**
     * One builder is reused; authorizeBio and updatePushStatus each reset its tag, event type,
     * OAuth params, session TTL and trans id.
     */
    private var actionLogBuilder = ActionLog.ActionLogBuilder()

    init {

        // The trans id must exist before createDatAgent and UserInfo read it below; a missing one
        // gets a random UUID string, which every later call in this instance then shares.
        if (!datParams.containsKey("trans_id")) {
            val trans =
                UUID.randomUUID().toString()
            datParams["trans_id"] = trans
        }

        // createDatAgent reads this key, so it defaults to the PROD environment name before the
        // agent is built.
        if (!datParams.containsKey("environment")) {
            datParams["environment"] = Environment.PROD.name
        }

        RunTimeVariables.getInstance().oauthParams = datParams

        // Any exception is only logged. One thrown from the agent builder other than ASDKException
        // skips both assignments, and one from UserInfo leaves only userInfo null; the fetchUuid
        // call here also fills the uuid field.
        try {

            datSdkAgent = createDatAgent(activity.applicationContext)
            userInfo = UserInfo.create(activity)
                .setInteractive(false)
                .setClientId(datParams["client_id"])
                .setBioEnabled(true)
                .setUuid(fetchUuid())
                .setTransId(datParams["trans_id"])

        } catch (ex: Exception) {
            AsdkLog.e(ex)
        }
    }

    /**
     * Builds the agent from the environment, client_id and trans_id entries of datParams; an
     * ASDKException from the builder is logged and yields null.
     */
    private fun createDatAgent(context: Context): DatSdkAgent? {
        var datAgent: DatSdkAgent? = null
        try {
            datAgent =
                DatSdkAgentOldImpl.DatAgentBuilder()
                    .setEnvironment(datParams["environment"])
                    .setClientId(datParams["client_id"])
                    .setTransId(datParams["trans_id"])
                    .setContext(context)
                    .build()
        } catch (exception: ASDKException) {
            AsdkLog.e(exception)
        }
        return datAgent
    }


    /**
     * If the authenticator cannot be set up, this returns an error stream, so the caller's error
     * handler sees the failure.
     */
    private fun basAuthCode(uuid: String?, datToken: String?): Observable<AuthCodeResponse> {
        return try {

            val apAuthenticator = BioAuthenticator.getInstance(activity)

            // A failure on the authenticator's status stream ends the flow as canceled
            disposables.add(
                apAuthenticator.statusUpdates()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {
                        AsdkLog.i("Info ==> %s", it)
                        activityErrorMessage.value = it.message
                        showFailure("CANCELED")
                    })
            )


            // Verifies userInfo against the cached uuid and the DAT token. observeOn runs the
            // error hook on the main thread because it writes LiveData through value.
            apAuthenticator.authenticate(userInfo, uuid, datToken, true)
                .doOnNext { AsdkLog.d("BioPushAuthResponse $it") }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Only server action errors without a message are handled here. Other errors
                    // go on to the subscriber in authorizeBio.
                    if (it is ServiceException.ServerActionsException && it.message == null) {
                        activityErrorMessage.value = it.message
                        showFailure("CANCELED")
                    }
                }
        } catch (e: Exception) {
            AsdkLog.d("Error message: ${e.message}")
            Observable.error(e)
        }

    }

    /**
     * Uses only the first DAT emission and chains the biometric check on that token. On success it
     * reports "approved" before switching the UI; on an error that has a message it shows the
     * failure UI, and it records every error as a session action for the "bio_push" flow.
     */
    private fun authorizeBio() {
        actionLogBuilder.setTag("bio_push").setEventType("login")
            .setOauthParams(RunTimeVariables.getInstance().oauthParams)
            .setSessionTtl((pushService as PinPushValidator).ssoSessionTtl2)
            .setTransId(RunTimeVariables.getInstance().transId)
        disposables.add(
            datSdkAgent!!.datForASDK.take(1.toLong())
                .map {
                    val token = it.data
                    AsdkLog.d("Dat token received")
                    token
                }
                .flatMap { datToken ->
                    ActionLogger.forFlow("bio_push")
                        .setUserId(RasPrefs.getInstance().readString("com.valsaro.userId"))
                    // Errors from basAuthCode, including its Observable.error when setup throws,
                    // reach the error handler below.
                    basAuthCode(uuid, datToken)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AsdkLog.d("AuthCodeResponse $it")
                    bioAuthResponse.value = BioResponse("success")
                    updatePushStatus("approved")
                    showBioSuccess()
                }, {
                    AsdkLog.i("Info ==> %s", it)
                    AsdkLog.d("Error ${it.message}")
                    bioAuthResponse.value = BioResponse(it.message)
                    // An error with no message skips showFailure here. For a
                    // ServerActionsException that case was already handled by the doOnError in
                    // basAuthCode, so such an error shows the failure UI once rather than twice.
                    it.message?.let {
                        activityErrorMessage.value = it
                        showFailure("CANCELED")
                    }
                    // The error's details, stamped with network or cached system time, are saved
                    // whether or not a message was present.
                    val sessionAction = SessionAction.Builder()
                    ActionLogger.fillErrorDetails(
                        sessionAction, it,
                        NetworkTime.getInstance().systemOrCachedTime, "bio_push"
                    )
                    ActionLogger.saveSessionAction(this.currentActivity().applicationContext, sessionAction.build(), "bio_push")
                })
        )

    }

    /**
     * isFallback selects the header and subtitle, while the message and icon are the same either
     * way; the analytics page switches from NativeBioPush to BioPushSuccess.
     */
    private fun showBioSuccess() {
        if (isFallback) {
            headerRes.value = R.drawable.ic_fallback_success_header
            subtitleText.value = activity.resources.getString(R.string.bio_success_fallback_header)
        } else {
            headerRes.value = R.drawable.ic_success_header
            subtitleText.value = activity.resources.getString(R.string.bio_success_header)
        }
        messageTex.value = activity.resources.getString(R.string.bio_success_sub_header)
        iconRes.value = R.drawable.ic_bio_success_icon
        TmoAnalytics.pageViewStop("True Native", "NativeBioPush")
            .componentId(PushBioAuthenticationViewModel::class.java.name).build()
        TmoAnalytics.pageViewStart("True Native", "BioPushSuccess")
            .componentId(PushBioAuthenticationViewModel::class.java.name).build()
        TmoAnalytics.pageViewAdobe("True Native", "BioPushSuccess")
            .componentId(PushBioAuthenticationViewModel::class.java.name).build()
    }

    /**
     * Any status other than "expired" first sends "denied" through updatePushStatus. For example,
     * showFailure("CANCELED") reports denied, while showFailure("expired") only changes the UI;
     * isFallback picks the subtitle.
     */
    fun showFailure(verificationStatus: String) {
        if (verificationStatus != "expired") {
            updatePushStatus("denied")
        }

        headerRes.value = R.drawable.ic_error_icon
        iconRes.value = R.drawable.ic_bio_failure_icon
        messageTex.value = activity.resources.getString(R.string.bio_failure_header)
        subtitleText.value = if (isFallback) {
            activity.resources.getString(R.string.bio_failure_sub_header_fallback)
        } else {
            activity.resources.getString(R.string.bio_failure_sub_header)
        }
        TmoAnalytics.pageViewStop("True Native", "NativeBioPush")
            .componentId(PushBioAuthenticationViewModel::class.java.name).build()
        TmoAnalytics.pageViewStart("True Native", "BioPushFailure")
            .componentId(PushBioAuthenticationViewModel::class.java.name).build()
        TmoAnalytics.pageViewAdobe("True Native", "BioPushFailure")
            .componentId(PushBioAuthenticationViewModel::class.java.name).build()
    }


    fun getIsLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    /**
     * Example traces: ["bio"] with authStatus "not_received" takes the first branch, and
     * ["pin","bio"] takes the second branch and matches index 1 whatever authStatus is. ["bio"]
     * with another authStatus, or an order of three entries, falls to the final else. When bio
     * matches, a missing uuid reports failure and sends "denied" instead of authorizing.
     */
    fun handleAuthOrder(authenticationOrderPush: Array<String>) {

        // Loading is cleared only by the final else branch here, or later by updatePushStatus.
        isLoading.value = true
        if ("not_received".equals(authStatus, true) && authenticationOrderPush?.size == 1) {
            if (authenticationOrderPush[0].equals("bio", ignoreCase = true)) {

                // fetchUuid also refreshes the uuid field that authorizeBio passes on, so this
                // check must run before authorizeBio.
                if (!TextUtils.isEmpty(fetchUuid())) {
                    authorizeBio()
                } else {
                    bioAuthResponse.value = BioResponse("failure")
                    showFailure("denied")

                }
            }
        } else if (authenticationOrderPush?.size == 2) {
            // Index 0 is checked first, so ["bio","pin"] and ["bio","bio"] both take this branch.
            if (authenticationOrderPush[0].equals("bio", ignoreCase = true)) {


                if (!TextUtils.isEmpty(fetchUuid())) {
                    authorizeBio()
                } else {
                    bioAuthResponse.value = BioResponse("failure")
                    showFailure("denied")

                }

            } else if (authenticationOrderPush[1].equals(
                    "bio",
                    ignoreCase = true
                )
            ) {

                if (!TextUtils.isEmpty(fetchUuid())) {
                    authorizeBio()
                } else {
                    bioAuthResponse.value = BioResponse("failure")
                    showFailure("denied")

                }
            }
        } else {
            // Reached for any other size, or for a single entry when authStatus is not
            // "not_received".
            isLoading.value = false
            AsdkLog.d("request is already ${authStatus}")
        }


    }

    fun getBioAuthResponse(): MutableLiveData<BioResponse> {
        return bioAuthResponse
    }

    fun getHeaderRes(): MutableLiveData<Int> {
        return headerRes
    }

    fun getIconRes(): MutableLiveData<Int> {
        return iconRes
    }

    fun getMessageTex(): MutableLiveData<String> {
        return messageTex
    }

    fun getSubtitleText(): MutableLiveData<String> {
        return subtitleText
    }

    /**
     * Supplies the application context for saving and uploading logs.
     */
    fun currentActivity(): Activity {
        return activity;
    }

    /**
     * Disposing the pending DAT, authentication and status subscriptions keeps their callbacks
     * from writing to this ViewModel after it is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Sends status with requestId, the trans id and the first DAT token. Success marks the flow
     * result and uploads logs, and failure records and uploads the error details.
     */
    fun updatePushStatus(status: String) {
        isLoading.value = true


        actionLogBuilder.setTag("bio_push").setEventType("login")
            .setOauthParams(RunTimeVariables.getInstance().oauthParams)
            .setSessionTtl((pushService as PinPushValidator).ssoSessionTtl2)
            .setTransId(RunTimeVariables.getInstance().transId)

        disposables.add(
            datSdkAgent!!.datForASDK.take(1.toLong())
                .map {
                    // A null token becomes an empty string so the status call still runs. The next
                    // step clears loading with postValue because it runs before observeOn moves
                    // work to the main thread.
                    it.data ?: ""
                }
                .flatMap { lDat ->

                    isLoading.postValue(false)
                    ActionLogger.forFlow("bio_push")
                        .setUserId(RasPrefs.getInstance().readString("com.valsaro.userId"))
                    (pushService as PinPushValidator).updatePushStatus(
                        status,
                        requestId,
                        datParams["trans_id"],
                        lDat
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // After marking the flow successful, logs are uploaded with the agent's
                    // current DAT.
                    ActionLogger.forFlow("bio_push").setResult("success")
                    ActionLogger.uploadLogs(
                        this.currentActivity().applicationContext,
                        datSdkAgent!!.currentDat,
                        "bio_push"
                    )
                    isLoading.value = false
                    AsdkLog.d("Success Response : ${(it as PushStatusResponse).status}")


                }, {
                    AsdkLog.i("Info ==> %s", it)
                    isLoading.value = false
                    AsdkLog.d("Success Response : ${it.message}")
                    // A failed status update goes to showFailure, which sends "denied" through
                    // this same method unless this update was itself "denied".
                    it.message?.let {
                        activityErrorMessage.value = it
                        // If an "approved" update fails, this sends one "denied" update. If that
                        // also fails, showFailure("expired") changes only the UI, so the chain
                        // stops after two calls.
                        showFailure(if (status == "denied") "expired" else "CANCELED")
                    }
                    val sessionAction = SessionAction.Builder()
                    ActionLogger.fillErrorDetails(
                        sessionAction, it,
                        NetworkTime.getInstance().systemOrCachedTime,
                        "bio_push"
                    )
                    ActionLogger.saveSessionAction(
                        this.currentActivity().applicationContext,
                        sessionAction.build(),
                        "bio_push"
                    )
                    // Logs are uploaded on failure as well as on success.
                    ActionLogger.uploadLogs(
                        this.currentActivity().applicationContext,
                        datSdkAgent!!.currentDat,
                        "bio_push"
                    )
                })
        )
    }

    /**
     * Any exception from the session manager yields null, which handleAuthOrder treats like an
     * empty uuid. Each successful call overwrites the cached field.
     */
    fun fetchUuid(): String? {
        return try {
            uuid = RasSessionManager.getInstance().getUuid(activity.applicationContext)
            uuid
        } catch (e: Exception) {
            null
        }

    }
}
