/*
 * Runs the service's session operations (auth code, access token, logout, profile, configuration)
 * and returns one result for each call. Every public call first gets a DAT token from a fresh
 * DatAgentImpl and returns a DAT failure result at once if that fails. Otherwise it builds a chain
 * of tasks linked by successTask and failedTask inside a channelFlow and hands the operation to
 * SharedProcessor. collectFlow then waits for the first event, logs it or starts follow-up calls,
 * and sends a remote report tagged with the call's event name.
 */
package com.valsaro.ras.sdk

import com.valsaro.commonssdk.Event
import com.valsaro.commonssdk.tasks.CheckNetworkTask
import com.valsaro.commonssdk.tasks.CurrentTimeTask
import com.valsaro.commonssdk.tasks.NetworkRetryTask
import com.valsaro.datsdk.dat.DatAgentImpl
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.ras.sdk.tasks.CheckForValidSession
import com.valsaro.ras.sdk.tasks.GetAccessTokenTask
import com.valsaro.ras.sdk.tasks.GetCertificateRequest
import com.valsaro.ras.sdk.tasks.GetExistingAccessToken
import com.valsaro.ras.sdk.tasks.GetProfileTask
import com.valsaro.ras.sdk.tasks.LogoutTask
import com.valsaro.remreporting.RemReport
import com.valsaro.remreporting.RemService
import com.valsaro.remreporting.SessionActionData
import app.ras.session.AuthCodeTask
import app.ras.session.AuthRunTimeData
import app.ras.session.ConfigRequestTask
import app.ras.session.ConfigurationTask
import app.ras.session.JwtVerifyTask
import app.ras.session.NativeConfigTask
import app.ras.session.RasSessionOperation
import app.ras.session.SaveAccessTokenTask
import app.ras.session.SaveAuthCodeTask
import app.ras.session.SharedProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds only runTimeData; every call builds its own DAT agent, report and task chain, so calls
 * share no state through this class beyond the stored preferences it reads.
 */
class RasRepository(val runTimeData: AuthRunTimeData) {

    /**
     * Suspends until the operation's channel sends its first event, which cancels the flow and so
     * ends the producer's awaitClose; an event that is not a RasResult throws ClassCastException
     * here.
     */
    private suspend fun collectFlow(cFlow: Flow<Event>, remReport: RemReport, datToken: String): RasResult {
        val result = cFlow.first() as RasResult
        // The result is handled before the report is sent, so any follow-up config or profile
        // calls start before this call returns.
        processResult(result)

        // A result with no session actions still produces a report, prepared with an empty list.
        remReport.prepareRemReport(result.sessionActions() ?: listOf())
        RemService.sendRemReports(remReport, datToken)

        return result
    }

    private fun processResult(result: RasResult){
        // Only the result's simple class name is logged for most results, for example "RasResult:
        // FailedResult".
        val asLog = "RasResult: ${result::class.simpleName}"

        when (result){
            is RasExceptionResult ->{
                // Logs the exception's message and full stack trace as one debug line.
                AsdkLog.d(asLog + " -> message: ${result.ex.message} stackTrace: ${android.util.Log.getStackTraceString(result.ex)}")
            }
            is AccessTokenResult, is AuthCodeResult ->{
                //After a token or auth code, refresh the config and fetch the profile when none is stored.
                CoroutineScope(Dispatchers.IO).launch {
                    // Runs on its own IO scope that is not tied to the caller, so it is not
                    // awaited, can outlive the call that started it, and its result is dropped
                    // apart from its own logging and report.
                    configCall()
                }
                // Fetches the V3 profile (v1Request false) only when no profile data is stored
                // yet; like the config call, it gets its own DAT token and report.
                if(!RasPrefsData.hasProfileData()){
                    CoroutineScope(Dispatchers.IO).launch {
                        profileCall(false)
                    }
                }
            }
            else ->{
                AsdkLog.d(asLog)
            }
        }
    }

    //Operations for SDK Invocation to App Enumeration.
    enum class OperationTypes{
        /**
         * The name of the chosen constant becomes the RasSessionOperation name; CONFIG is used by
         * configAllCall, configCall and debugConfigCall alike.
         */
        ACCESS_TOKEN, AUTH_TOKEN, LOGOUT, PROFILE_V1, PROFILE_V3, CONFIG
    }

    //---------------------------------------- AUTH SDK FUNCTIONS -------------------------------------

    /**
     * Function when called, starts the auth code flow.
     */
    suspend fun getAuthCode(oauthParams: Map<String, String>, userId: String, password: String): RasResult {

        // A new agent is built on every call from the client id and environment in runTimeData.
        val datAgentImpl = DatAgentImpl(runTimeData.clientId, runTimeData.environment)

        val datResponse = datAgentImpl.getDat(true)

        val datToken = datResponse.datToken
        // A failed response and a missing token are handled the same way, so the token is non-null
        // from here on.
        if (!datResponse.isSuccess || datToken == null) {
            return datFailureResult()
        }

        //Rem Reporting
        val remReport: RemReport = buildRemReport(datResponse.sessionActions, "auth_code", runTimeData.clientId)

        // The channel of this flow is handed to the operation, and the operation sends its result
        // through it.
        val cFlow = channelFlow<Event> {
            val authCode = RasSessionOperation(name = OperationTypes.AUTH_TOKEN.name, channel = channel)
            val task1 = CurrentTimeTask()
            val task2 = CheckNetworkTask()
            val task3 = AuthCodeTask(datToken, userId, password, runTimeData, oauthParams)
            val task4 = SaveAuthCodeTask(runTimeData)
            // The retry task gets the operation's own data map (a cast, not a copy), so the two
            // share that state.
            val task8 = NetworkRetryTask(authCode.operationData as HashMap<String, Any>)

            authCode.currentTask = task1
            task1.successTask = task2
            task2.successTask = task3
            // Only the auth code request has a failure path, and it leads to the retry task; the
            // time and network checks have only a success path.
            task3.failedTask = task8
            task3.successTask = task4

            //NetworkRetryTask(authCode) is not a normal task, its just running other tasks again.
            task8.successTask = task3

            addOperation(this@RasRepository, authCode)

            // Keeps the producer open until the collector takes the first event; without it the
            // block could finish and close the channel before the processor sends a result, and
            // first() would then throw NoSuchElementException.
            awaitClose{}
        }

        return collectFlow(cFlow, remReport, datToken)
    }

    /**
     * Function when called, starts the logout flow.
     */
    suspend fun logout(oauthParams: Map<String, String>): RasResult{

        //Creation of a new Session per API call and its Session Object...
        val datAgentImpl = DatAgentImpl(runTimeData.clientId, runTimeData.environment)

        val datResponse = datAgentImpl.getDat(true)

        //CheckDatResponse
        val datToken = datResponse.datToken
        if (!datResponse.isSuccess || datToken == null) {
            return datFailureResult()
        }

        //Rem Reporting
        val remReport: RemReport = buildRemReport(datResponse.sessionActions, "logout", runTimeData.clientId)

        val cFlow = channelFlow<Event> {
            val logout = RasSessionOperation(name = OperationTypes.LOGOUT.name, channel = channel)
            val task1 = CurrentTimeTask()
            val task2 = CheckNetworkTask()
            val task3 = CheckForValidSession(runTimeData)
            val task4 = LogoutTask(datToken, runTimeData, oauthParams)

            logout.currentTask = task1

            task1.successTask = task2
            // Unlike the auth code flow, a failed time check also goes on to the network check.
            task1.failedTask = task2
            task2.successTask = task3
            // Logout runs only after the session check succeeds; that check has no failure path
            // here.
            task3.successTask = task4

            addOperation(this@RasRepository, logout)

            awaitClose{}
        }

        return collectFlow(cFlow, remReport, datToken)
    }

    /**
     * Function when called, starts the get_token flow.
     */
    suspend fun getAccessToken(oauthParams: MutableMap<String, String>, userId: String, password: String): RasResult{

        //Creation of a new Session per API call and its Session Object...
        val datAgentImpl = DatAgentImpl(runTimeData.clientId, runTimeData.environment)
        val datResponse = datAgentImpl.getDat(true)

        //CheckDatResponse
        val datToken = datResponse.datToken
        // May be null when no session id is stored; it is passed unchanged to the token request.
        val ssoSessionId = RasPrefsData.preferences().readString("com.valsaro.rassdk_session_id", null)

        //Update the Oauth Request Parameter Map Adding the 'display=sdk' before Making the API call
        oauthParams["display"] = "sdk"

        // The caller's map has already gained display=sdk by this point, even when the call ends
        // here on a DAT failure.
        if (!datResponse.isSuccess || datToken == null) {
            return datFailureResult()
        }

        //Rem Reporting
        val remReport: RemReport = buildRemReport(datResponse.sessionActions, "access_token", runTimeData.clientId)

        val cFlow = channelFlow<Event> {
            val accessToken = RasSessionOperation(name = OperationTypes.ACCESS_TOKEN.name, channel = channel)
            val task1 = CurrentTimeTask()
            val task2 = GetExistingAccessToken(runTimeData)
            val task3 = CheckForValidSession(runTimeData)
            val task4 = CheckNetworkTask()
            val task5 = GetAccessTokenTask(datToken, userId, password, ssoSessionId, runTimeData, oauthParams)
            val task6 = SaveAccessTokenTask(runTimeData)
            val task7 = NetworkRetryTask(accessToken.operationData as HashMap<String, Any>)

            accessToken.currentTask = task1

            task1.successTask = task2
            // Only a failed existing-token check goes on, so a new token is requested only when no
            // usable stored token is found; this chain sets no success path for that step.
            task2.failedTask = task3
            task3.failedTask = task4
            // Whatever the session check finds, the flow moves on to the network check, so the
            // check's outcome affects only what it records.
            task3.successTask = task4
            task4.successTask = task5
            task5.failedTask = task7
            task5.successTask = task6

            //NetworkRetryTask(accessToken) is not a normal task, its just running other tasks again.
            task7.successTask = task5

            addOperation(this@RasRepository, accessToken)

            awaitClose{}
        }

        return collectFlow(cFlow, remReport, datToken)
    }

    suspend fun configAllCall(): RasResult{
        //Creation of a new Session per API call and its Session Object...
        val datAgentImpl = DatAgentImpl(runTimeData.clientId, runTimeData.environment)
        val datResponse = datAgentImpl.getDat(true)

        //CheckDatResponse
        val datToken = datResponse.datToken
        if (!datResponse.isSuccess || datToken == null) {
            return datFailureResult()
        }

        // Built outside the flow, so this request task captures the DAT token from this call.
        val task6 = ConfigRequestTask(runTimeData, datToken)

        //Rem Reporting
        val remReport: RemReport = buildRemReport(datResponse.sessionActions, "config_service", runTimeData.clientId)

        val cFlow = channelFlow<Event> {
            val configAll = RasSessionOperation(name = OperationTypes.CONFIG.name, channel = channel)
            val task1 = CurrentTimeTask()
            val task2 = CheckNetworkTask()
            val task3 =
                GetCertificateRequest(runTimeData, datToken)
            val task4 = JwtVerifyTask(runTimeData)
            val task5 =
                NetworkRetryTask(configAll.operationData as HashMap<String, Any>)

            configAll.currentTask = task1

            task1.successTask = task2
            task1.failedTask = task2
            task2.successTask = task3
            // The certificate step leads to the config request on success; on failure it goes to
            // retry, whose success also leads to the config request, not back to the certificate
            // step.
            task3.successTask = task6
            task3.failedTask = task5
            task6.failedTask = task5
            // The JWT check runs only after the config request succeeds.
            task6.successTask = task4
            task5.successTask = task6

            addOperation(this@RasRepository, configAll)

            awaitClose{}
        }

        return collectFlow(cFlow, remReport, datToken)
    }

    suspend fun profileCall(v1Request: Boolean): RasResult{
        //Creation of a new Session per API call and it;s Session Object...
        val datAgentImpl = DatAgentImpl(runTimeData.clientId, runTimeData.environment)
        val datResponse = datAgentImpl.getDat(true)

        //CheckDatResponse
        val datToken = datResponse.datToken
        if (!datResponse.isSuccess || datToken == null) {
            return datFailureResult()
        }

        //Rem Reporting
        val rName = if(v1Request){"user_profile"}else{"first_name"}
        val remReport: RemReport = buildRemReport(datResponse.sessionActions, rName, runTimeData.clientId)

        val cFlow = channelFlow<Event> {
            val profile = RasSessionOperation(name = if(v1Request){OperationTypes.PROFILE_V1.name}else{OperationTypes.PROFILE_V3.name}, channel = channel)
            val task1 = CurrentTimeTask()
            val task2 = CheckNetworkTask()
            val task5 = GetExistingAccessToken(runTimeData)
            val task6 = GetProfileTask(datToken, runTimeData, v1Request)
            val task7 = NetworkRetryTask(profile.operationData as HashMap<String, Any>)

            profile.currentTask = task1

            task1.successTask = task2
            task1.failedTask = task2
            task2.successTask = task5
            // The profile request runs only after the stored-token check succeeds; that check has
            // no failure path in this chain.
            task5.successTask = task6
            task6.failedTask = task7

            //NetworkRetry(profile) is not a normal task, its just running other tasks again.
            task7.successTask = task6

            addOperation(this@RasRepository, profile)
            awaitClose{}
        }

        return collectFlow(cFlow, remReport, datToken)
    }

    suspend fun configCall(): RasResult{
        //Creation of a new Session per API call and its Session Object...
        val datAgentImpl = DatAgentImpl(runTimeData.clientId, runTimeData.environment)
        val datResponse = datAgentImpl.getDat(true)

        //CheckDatResponse
        val datToken = datResponse.datToken
        if (!datResponse.isSuccess || datToken == null) {
            return datFailureResult()
        }

        // Same chain as configAllCall, but the config step is a ConfigurationTask in place of a
        // ConfigRequestTask.
        val task6 = ConfigurationTask(runTimeData, datToken)

        //Rem Reporting
        val remReport: RemReport = buildRemReport(datResponse.sessionActions, "config_service", runTimeData.clientId)

        val cFlow = channelFlow<Event> {
            val config = RasSessionOperation(name = OperationTypes.CONFIG.name, channel = channel)
            val task1 = CurrentTimeTask()
            val task2 = CheckNetworkTask()
            val task3 =
                GetCertificateRequest(runTimeData, datToken)
            val task4 = JwtVerifyTask(runTimeData)
            val task5 =
                NetworkRetryTask(config.operationData as HashMap<String, Any>)

            config.currentTask = task1

            task1.successTask = task2
            task1.failedTask = task2
            task2.successTask = task3
            task3.successTask = task6
            task3.failedTask = task5
            task6.failedTask = task5
            task6.successTask = task4
            task5.successTask = task6

            addOperation(this@RasRepository, config)
            awaitClose{}
        }

        return collectFlow(cFlow, remReport, datToken)
    }

    //This call is only used for debug operations.
    internal suspend fun debugConfigCall(): RasResult{
        //Creation of a new Session per API call and its Session Object...
        val datAgentImpl = DatAgentImpl(runTimeData.clientId, runTimeData.environment)
        val datResponse = datAgentImpl.getDat(true)

        //CheckDatResponse
        val datToken = datResponse.datToken
        if (!datResponse.isSuccess || datToken == null) {
            return datFailureResult()
        }

        // Same chain as configCall, with a NativeConfigTask as the config step.
        val task6 = NativeConfigTask(runTimeData, datToken)

        //Rem Reporting
        val remReport: RemReport = buildRemReport(datResponse.sessionActions, "config_service", runTimeData.clientId)

        val cFlow = channelFlow<Event> {
            val config = RasSessionOperation(name = OperationTypes.CONFIG.name, channel = channel)
            val task1 = CurrentTimeTask()
            val task2 = CheckNetworkTask()
            val task3 =
                GetCertificateRequest(runTimeData, datToken)
            val task4 = JwtVerifyTask(runTimeData)
            val task5 =
                NetworkRetryTask(config.operationData as HashMap<String, Any>)

            config.currentTask = task1

            task1.successTask = task2
            task1.failedTask = task2
            task2.successTask = task3
            task3.successTask = task6
            task3.failedTask = task5
            task6.failedTask = task5
            task6.successTask = task4
            task5.successTask = task6

            addOperation(this@RasRepository, config)
            awaitClose{}
        }

        return collectFlow(cFlow, remReport, datToken)
    }

    companion object{

        //In case of Dat Failure
        private fun datFailureResult(): FailedResult {
            // The error code is stored as text in ExceptionCode and converted to Int here; the
            // description is passed through as it is.
            return FailedResult(errorCode = ExceptionCode.DAT_FAILURE.errorCode.toInt(), error = ExceptionCode.DAT_FAILURE.errorDescription)
        }

        /**
         * Each report is tagged with microservice "ras" and the client id; requestItem becomes the
         * event name.
         */
        private fun buildRemReport(sessionActions: MutableList<SessionActionData>?, requestItem: String, clientID: String): RemReport{
            val remReport = RemReport(eventName = requestItem, microService = "ras", customKeys = mapOf("client_id" to clientID))

            // A null list leaves the report's session actions as the RemReport constructor set
            // them.
            if(sessionActions != null){
                remReport.sessionActions.addAll(sessionActions)
            }

            return remReport
        }

        /**
         * Called inside each channelFlow block before awaitClose, so the operation is handed over
         * while its channel can still carry a result back to collectFlow.
         */
        private suspend fun addOperation(repository: RasRepository, operation: RasSessionOperation){
            try{
                // An exception while adding the operation reaches the collector as a RasExceptionResult.
                SharedProcessor.INSTANCE.addOperation(operation)
            } catch (e: Exception){
                operation.sendResultOnException(e)
            }
        }
    }
}
