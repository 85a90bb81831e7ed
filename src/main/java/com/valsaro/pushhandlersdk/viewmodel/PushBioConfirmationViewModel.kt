/*
 * Runs one push-confirmation request and publishes its outcome through LiveData for a screen to
 * observe. Construction fills defaults into datParams, stores that map globally and builds a DAT
 * agent from it. validatePushRequest then takes one DAT from the agent, passes it with the payload
 * URL to the push service, and hands the result, or a synthesized "failure" response, to
 * handleResponse. handleResponse posts either a denied pair or a message about the request's age.
 * The location is set separately from JSON, and onCleared disposes the pending request.
 */
package com.valsaro.pushhandlersdk.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import bio.push.PinPushValidator
import bio.push.PushService

import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.ntp.NetworkTime
import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.commonssdk.utils.JsonUtils
import com.valsaro.datsdk.DatSdkAgent
import com.valsaro.datsdk.DatSdkAgentOldImpl
import com.valsaro.environmentsdk.Environment
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.pushhandlersdk.R
import com.valsaro.pushhandlersdk.model.Location
import com.valsaro.pushhandlersdk.model.PushRequestResponse
import com.valsaro.ras.utils.RasPrefs

import storage.ActionLog
import storage.ActionLogger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * datParams is the caller's map and is changed in place by init, so the caller sees the added
 * defaults.
 */
class PushBioConfirmationViewModel(activity: Activity
, private val controller: PushService, private val datParams: MutableMap<String, String>) : ViewModel() {
    // The application context with the activity's configuration (its language), so a view model
    // kept across a rotation does not hold the destroyed activity.
    private val activity: Context? =
        activity.applicationContext.createConfigurationContext(activity.resources.configuration)
    /**
     * Holds the request subscription so onCleared can drop it and no callback writes LiveData
     * after the screen is gone.
     */
    private val disposables = CompositeDisposable()
    private val loading = MutableLiveData<Boolean>(false)
    private val errorMessage = MutableLiveData<String>()
    val pushResponse = MutableLiveData<PushRequestResponse>()
    private val location = MutableLiveData<Location>()
    val deniedResult = MutableLiveData<Pair<String, String>>()
    private val timeMessage = MutableLiveData<String>()
    /**
     * These public names refer to the same MutableLiveData objects as the private fields, so they
     * are writable, not read-only views.
     */
    val errorMessageData = errorMessage
    val loadingData = loading
    val locationData = location
    val deniedData = deniedResult
    val timeData = timeMessage

    private var datSdkAgent: DatSdkAgent? = null

    /**
     * Shared across calls; each validatePushRequest sets its fields again before building.
     */
    val eventBuilder = ActionLog.ActionLogBuilder()
    /**
     * Returns null when the builder throws ASDKException. A null agent makes validatePushRequest
     * report failure at once, without any network call.
     */
    fun createDatAgent(appContext: Context): DatSdkAgent? {
        return try {
            DatSdkAgentOldImpl.DatAgentBuilder().setEnvironment(datParams["environment"])
                .setClientId(datParams["client_id"])
                .setTransId(datParams["trans_id"]).setContext(appContext)
                .build()
        } catch (ex: ASDKException) {
            AsdkLog.e(ex)
            null
        }
    }

    init {
        // A missing transaction id becomes a random UUID, so every request carries one.
        if (!datParams.containsKey("trans_id")) {
            datParams["trans_id"] = UUID.randomUUID().toString()
        }
        if (!datParams.containsKey("environment")) {
            datParams["environment"] = Environment.PROD.name
        }

        // validatePushRequest reads this map back as the event parameters, so it must be set
        // before that call.
        RunTimeVariables.getInstance().oauthParams = datParams
        // Other exceptions are caught here too and leave datSdkAgent null.
        try {
            val appContext = activity.applicationContext
            datSdkAgent = createDatAgent(appContext)
        } catch (ex: java.lang.Exception) {
            AsdkLog.e(ex)
        }

    }

    /**
     * Loading is true until a response, an error or the no-agent path clears it. Every path ends
     * in handleResponse.
     */
    fun validatePushRequest(pushPayloadUrl: String?) {
        loading.value = true
        eventBuilder.setTag("bio_push").setParams(RunTimeVariables.getInstance().oauthParams)
            .setEventType("login")
            .setSessionTtl((controller as PinPushValidator).ssoSessionTtl2)
            .setTransId(RunTimeVariables.getInstance().transId)
        ActionLogger.logEvent(activity, "bio_push", eventBuilder.build())

        try {
            // take(1L) uses only the first DAT emitted, and that token authorizes the push request
            // below.
            datSdkAgent?.let { dat ->
                dat.datForASDK.take(1L)
                    .map { datResponse -> datResponse.dat }
                    .flatMap { lDat: String ->
                        ActionLogger.getSession("bio_push").setUserId(
                            RasPrefs.getInstance().readString("com.valsaro.userId")
                        )
                        controller.requestPush(lDat, pushPayloadUrl)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .apply {
                        // Results are observed on the main thread, so LiveData is written with
                        // value rather than postValue.
                        disposables.add(this.subscribe({

                            AsdkLog.d("Request Response : ${it.statusDescription}")
                            ActionLogger.getSession("bio_push").setStatus("success")
                            loading.value = false
                            pushResponse.value = it
                            handleResponse(it)
                        },
                            {
                                // An error becomes a "failure" response, so observers get the same
                                // denied result as for a rejected push. The error text is posted
                                // only when it is non-null.
                                AsdkLog.i("Info ==> %s", it)
                                loading.value = false
                                pushResponse.value = PushRequestResponse("failure")
                                handleResponse(pushResponse.value!!)
                                val exceptionMessage = it.message
                                if (exceptionMessage != null)
                                    errorMessage.value = exceptionMessage
                                val sessionActionBuilder = SessionAction
                                    .Builder()


                                // The failure is stamped with network time, or the cached or
                                // system time when that is unavailable, read as GMT.
                                val calendar: Calendar = Calendar.getInstance()
                                calendar.timeZone = TimeZone.getTimeZone("GMT")
                                calendar.timeInMillis =
                                    NetworkTime.getInstance().systemOrCachedTime
                                ActionLogger.populateSessionAction(
                                    sessionActionBuilder,
                                    it,
                                    calendar.time.time,
                                    "bio_push"
                                )
                                val sessionAction = sessionActionBuilder.build()
                                ActionLogger.logSessionAction(activity?.applicationContext, sessionAction,
                                    "bio_push")
                                // Records the DAT that was current when the request failed.
                                ActionLogger.logDat(activity?.applicationContext, dat.getCurrentDat(), "bio_push")
                            }))
                    }
            } ?: run {
                // Without an agent, observers get the same failure response as for a failed
                // request.
                loading.value = false
                pushResponse.value = PushRequestResponse("failure")
                handleResponse(pushResponse.value!!)
            }
        } catch (ex: ASDKException) {
            // Catches ASDKException thrown while the chain is assembled. Errors after subscription
            // go to the error callback instead.
            AsdkLog.e(ex)
            loading.value = false
            pushResponse.value = PushRequestResponse("failure")
            handleResponse(pushResponse.value!!)
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** The request's location, as the push payload's "location" JSON. */
    fun setLocation(locationJson: String) {
        location.value = JsonUtils.gson.fromJson(locationJson, Location::class.java)
    }

    /** Posts the known location again, so a map that became ready after it arrived shows it. */
    fun isMoveMap() {
        // Reassigning the same value notifies observers again. Nothing is posted when no location
        // was set.
        location.value?.let { location.value = it }
    }

    private fun handleResponse(pushRequestResponse: PushRequestResponse) {
        // An expired response, or a status equal to "failure" in any case, is reported as denied
        // with its status.
        if (pushRequestResponse.isExpired || pushRequestResponse.status.equals("failure", true)) {
            deniedResult.value = Pair("denied", pushRequestResponse.status)
        } else {
            pushRequestResponse.createdAt?.let {

                // createdAt must match this GMT pattern with English day and month names, whatever
                // the device locale.
                val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                val date: Date = sdf.parse(it)

                val calendar: Calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getTimeZone("GMT")
                calendar.timeInMillis = NetworkTime.getInstance().systemOrCachedTime
                // Whole minutes between now and creation, minus one. A difference of 10 gives 9
                // and the "time_minutes" text. A difference of 2 gives 1 and "time_now". A
                // difference of 32 gives 31 and "time_more". A negative difference, from a clock
                // behind the server, also gives "time_now".
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(calendar.time.time) - TimeUnit.MILLISECONDS.toMinutes(
                        date.time
                    ) - 1

                val msg = when {
                    minutes in 2..30 -> activity?.resources?.getString(R.string.time_minutes, minutes)
                    minutes > 30 -> activity?.resources?.getString(R.string.time_more)
                    else -> activity?.resources?.getString(R.string.time_now)
                }
                // When createdAt is null, no time message is posted.
                timeMessage.value = msg

            }
        }
    }
}
