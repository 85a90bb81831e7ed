/*
 * Hands out DAT tokens of three kinds (land, enriched and AKA) from one process-wide agent. Each
 * getter serves a cached token when it is non-empty and unexpired, and otherwise fetches one
 * through the matching helper. Fetch results and errors are pushed as AuthResult values into a
 * PublishSubject for each kind, and init forwards the land, enriched and AKA subjects into
 * anyDatSubject, while getDatToken reports through validDatSubject. Cached tokens are discarded
 * when the device's DH or RSA public key no longer matches the stored copy. A stored REM report
 * loaded at construction is sent once, with the first successfully fetched token.
 */
package com.valsaro.datsdk

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.core.util.Pair
import com.valsaro.commonssdk.Result
import com.valsaro.commonssdk.models.RunTimeVariables
import com.valsaro.commonssdk.sessionaction.SessionAction
import com.valsaro.datsdk.networkauth.NetworkAuthenticationSource
import com.valsaro.datsdk.networkauth.models.NetworkAuthRequestConfig
import com.valsaro.datsdk.networkauth.models.NetworkAuthToken
import com.valsaro.datsdk.utils.DATPrefs
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode
import com.valsaro.exceptionhandlersdk.utils.AsdkLog
import com.valsaro.popsigning.CryptoUtils
import com.valsaro.popsigning.DHKeyPairHelper
import com.valsaro.popsigning.RsaKeyPairHelper
import io.reactivex.functions.Consumer
import storage.ActionLogger
import app.galvarel.DatEnrichedTokenOperation
import app.galvarel.DatHelper
import datmodel.AuthResult
import datutils.DatUtils
import asdkcore.ASDKExceptionFactory
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so instances come only from the companion getInstance, directly or
 * through DatAgentBuilder. The constructor parameters are read only by init.
 */
@Keep
open class DatSdkAgentOldImpl private constructor(
   context: Context?,
   pEnvironment: String?,
   pClientId: String?,
   pTransId: String?,
   canReadLogs: Boolean
) : DatSdkAgent {
   /**
    * Assigned at the end of init with this agent passed in, so it cannot be used before
    * construction finishes.
    */
   private lateinit var networkAuthenticationSource: NetworkAuthenticationSource
   /**
    * None of the subjects is ever given onError or onComplete. Errors travel as AuthResult values
    * carrying an ASDKException, so a subject keeps emitting after a failure. PublishSubject does
    * not replay, so a subscriber sees only values emitted after it subscribes.
    */
   private var lDatSubject: PublishSubject<AuthResult>? =
      PublishSubject.create() //emits land DAT responses
   private var eDatSubject: PublishSubject<AuthResult>? =
      PublishSubject.create()  //emits enriched DAT responses
   private var akaDatSubject: PublishSubject<AuthResult>? =
      PublishSubject.create() //emits AKA DAT responses
   /**
    * Receives everything emitted on the land, enriched and AKA subjects through the forwarding set
    * up in init. getDat and postDatException also write to it directly.
    */
   private var anyDatSubject: PublishSubject<AuthResult>? =
      PublishSubject.create() //emits DAT responses of any type
   /**
    * Written only by getDatToken and postDatError, so subscribers get the result of the
    * enriched-then-land selection rather than one fixed kind.
    */
   private var validDatSubject: PublishSubject<AuthResult>? =
      PublishSubject.create() //emits the DAT requested through getDatToken
   /**
    * Holds every subscription the fetch methods make. Disposing it in disconnect cancels fetches
    * still in flight.
    */
   private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
   private lateinit var lDatHelper: DatHelper
   private lateinit var enrichmentHelper: DatEnrichedTokenOperation
   private var isEnrichCallInProgress = false
   /**
    * True only when init found a non-empty stored REM report for the current DAT.
    * sendStoredRemReport resets it after sending, so the report goes out at most once.
    */
   private var hasStoredRem = false
   private lateinit var akaDatHelper: AkaDatHelper

   /**
    * Blanks the three stored tokens by writing empty strings. The AKA key is derived from the
    * current clientId, so AKA tokens stored under another clientId stay untouched. Storage errors
    * are logged and swallowed.
    */
   override fun clearDat(context: Context?) {
      try {
         DatUtils.storeValue("com.valsaro.datsdk_dat_token", "", context)
         DatUtils.storeValue(
            DATPrefs.getAKADatTokenKey(RunTimeVariables.getInstance().clientId),
            "",
            context
         )
         DatUtils.storeValue("com.valsaro.datsdk_EnrichedToken", "", context)
      } catch (e: ASDKException) {
         AsdkLog.e(e)
      }
   }

   /**
    * Subscriptions are disposed first so no pending callback runs against the subjects nulled
    * below. After this call, any method that dereferences a subject or compositeDisposable with !!
    * throws. Resetting datSdkAgent makes the next getInstance build a new agent.
    */
   override fun disconnect() {
      compositeDisposable!!.dispose()
      lDatHelper.context = null
      akaDatHelper.context = null
      enrichmentHelper.context = null
      lDatSubject = null
      eDatSubject = null
      akaDatSubject = null
      anyDatSubject = null
      validDatSubject = null
      compositeDisposable = null
      datSdkAgent = null
   }

   /**
    * The second element is non-null only when the cached land DAT was valid and used. Callers rely
    * on that to tell a cached answer from a network fetch.
    */
   private fun getValidLDat(): Pair<Observable<AuthResult>, AuthResult?> {
      //it is possible we would have cached dat response
      var datResp: AuthResult? = null
      val observable = if (isDatValid(getCurrentLDat())) {
         datResp =
            AuthResult(getCurrentLDat(), ArrayList<SessionAction>())
         Observable.just<AuthResult>(datResp)
      } else {
         lDatHelper.fetchDat(false)
      }
      return Pair(observable, datResp)
   }

   /**
    * Always calls the helper, without checking the cached AKA DAT. The result or the converted
    * error is pushed into akaDatSubject, and the subject is returned, so callers must subscribe
    * before the asynchronous result arrives.
    */
   fun fetchAkaDat(): Observable<AuthResult>? {
      compositeDisposable!!.add(
         akaDatHelper.getAkaDat(true)
            .subscribe(
               Consumer { datResponse: AuthResult
                  ->
                  akaDatSubject!!.onNext(
                     datResponse
                  )
               },
               Consumer { err: Throwable
                  ->
                  akaDatSubject!!.onNext(
                     AuthResult(DatUtils.toAsdkException(err)))
               }
            )
      )
      return akaDatSubject
   }

   override fun fetchAkaDatForNetworkAuth(
      clientId: String?, useExistingDat: Boolean?,
      oauthParams: HashMap<String, String>
   ): Observable<AuthResult>? {
      // The caller's flag is inverted: useExistingDat = true asks the helper with false. The
      // helper's observable is returned directly, so nothing reaches akaDatSubject, and a null
      // flag throws on !!.
      return akaDatHelper.getAkaDat(!useExistingDat!!)
   }

   /**
    * Like getEnrichedDat but without the cache check. The helper is called with true, whereas
    * getEnrichedDat passes false.
    */
   fun fetchEnrichedDat(): Observable<AuthResult>? {
      isEnrichCallInProgress = true
      compositeDisposable!!.add(
         enrichmentHelper.fetchDat(true)
            .subscribe(
               Consumer { datResponse: AuthResult ->
                  isEnrichCallInProgress = false
                  eDatSubject!!.onNext(
                     datResponse
                  )
                  // A successful token triggers the one-time upload of any stored REM report.
                  if (datResponse.isSuccess()) sendStoredRemReport(datResponse.getToken())
               },
               Consumer { err: Throwable ->
                  isEnrichCallInProgress = false
                  val ae = DatUtils.toAsdkException(err)
                  // On the enriched path a NO_NETWORK failure is reported as NO_LTE_NETWORK, and
                  // every other error code passes through unchanged.
                  if (ExceptionCode.NO_NETWORK.errorCode == ae.code) {
                     eDatSubject!!.onNext(
                        AuthResult(
                           ASDKException(
                              ExceptionCode.NO_LTE_NETWORK.errorCode,
                              ExceptionCode.NO_LTE_NETWORK.errorDescription
                           )
                        )
                     )
                  } else {
                     eDatSubject!!.onNext(AuthResult(DatUtils.toAsdkException(err)))
                  }
               }
            )
      )
      return eDatSubject
   }

   /**
    * Calls the land helper with true and skips the cache. Results go to lDatSubject and, by
    * forwarding, to anyDatSubject.
    */
   fun fetchLDat(): Observable<AuthResult>? {
      compositeDisposable!!.add(
         lDatHelper.fetchDat(true)
            .subscribe(
               Consumer { datResponse: AuthResult ->
                  lDatSubject!!.onNext(
                     datResponse
                  )
                  if (datResponse.isSuccess()) sendStoredRemReport(datResponse.getToken())
               },
               Consumer { err: Throwable ->
                  lDatSubject!!.onNext(
                     AuthResult(DatUtils.toAsdkException(err))
                  )
               }
            )
      )
      return lDatSubject
   }

   override fun getNetworkAuthenticationToken(networkAuthRequestConfig: NetworkAuthRequestConfig?): kotlinx.coroutines.flow.Flow<Result<NetworkAuthToken>> {
      // A null config throws on !! before delegation.
      return networkAuthenticationSource.getNetworkAuthenticationToken(networkAuthRequestConfig!!)
   }

   /**
    * A valid cached AKA DAT is pushed into akaDatSubject synchronously and also returned as a
    * one-item Observable. The caller therefore gets it even though the subject does not replay.
    */
   override fun getAkaDat(): Observable<AuthResult>? {
      var datObs: Observable<AuthResult>? = null
      try {
         val currentAka = getCurrentAka()
         if (isDatValid(currentAka)) {
            val actions: MutableList<SessionAction> =
               ArrayList<SessionAction>()
            val response = AuthResult(currentAka, actions)
            datObs = Observable.just<AuthResult>(response)
            akaDatSubject!!.onNext(response)
            return datObs
         }
         datObs = akaDatHelper.getAkaDat(false)
      } catch (e: ASDKException) {
         AsdkLog.e(e)
         return Observable.just<AuthResult>(AuthResult(e))
      }
      // Only reached on a cache miss. The helper result feeds akaDatSubject, and the subject is
      // returned.
      compositeDisposable!!.add(
         datObs!!.subscribe(
            Consumer { datResponse: AuthResult ->
               akaDatSubject!!.onNext(
                  datResponse
               )
            },
            Consumer { err: Throwable ->
               akaDatSubject!!.onNext(
                  AuthResult(DatUtils.toAsdkException(err))
               )
            }
         )
      )
      return akaDatSubject
   }

   override fun getCurrentAka(): String = getCurrentDat(3)

   /**
    * Precedence is enriched, then AKA, then land, taking the first non-empty value without
    * checking expiry. Example: enriched "" and AKA "x" returns "x". Each chosen getter runs twice,
    * and each run repeats the key-change checks, which may clear stored tokens.
    */
   @Keep
   override fun getCurrentDat(): String =
      if (!getCurrentEnrichedDat().isEmpty()) getCurrentEnrichedDat() else if (!getCurrentAka().isEmpty()) getCurrentAka() else getCurrentLDat()

   /**
    * Types 1 and 2 are cleared when either the DH or the RSA key changed. Type 3 depends only on
    * the RSA key. Any other type yields "". An ASDKException from the RSA check propagates to the
    * caller.
    */
   override fun getCurrentDat(datType: Int): String {
      val preferences: DATPrefs = DATPrefs.getInstance()
      // 1: land DAT, 2: enriched DAT, 3: AKA DAT
      when (datType) {
         1 -> {
            // A key change removes both the land and the enriched tokens plus the server public
            // key, whichever of the two types was asked for. The method then falls through to
            // return "".
            if (hasDeviceAnyPublicKeyChanged(preferences)) clearLandEDatAndReturnEmpty(
               preferences
            ) else return lDatHelper.currentDat ?: ""
         }
         2 -> {
            if (hasDeviceAnyPublicKeyChanged(preferences)) clearLandEDatAndReturnEmpty(
               preferences
            ) else return enrichmentHelper.currentDat ?: ""
         }
         3 -> {
            if (hasDeviceRSAPublicKeyChanged(preferences)) {
               // Only the AKA entry for the current clientId is removed.
               preferences.remove(
                  DATPrefs.getAKADatTokenKey(
                     RunTimeVariables.getInstance().clientId
                  )
               )
            } else {
               return akaDatHelper.currentDat ?: ""
            }
         }
      }
      return ""
   }

   override fun getCurrentEnrichedDat(): String {
      return getCurrentDat(2)
   }

   override fun getCurrentLDat(): String {
      return getCurrentDat(1)
   }

   /**
    * Returns null when RunTimeVariables has no instance. The observable from getDatToken is
    * returned untouched, and a separate take(1) subscription routes only the first response to the
    * subject matching its token type.
    */
   override fun getDat(): Observable<AuthResult>? {
      var datObs: Observable<AuthResult>? = null
      if (RunTimeVariables.getInstance() != null) {
         try {
            datObs = getDatToken()
            compositeDisposable!!.add(
               datObs!!.take(1).subscribe(
                  Consumer { datResponse: AuthResult ->
                     when (DatUtils.getDatTypeOf(datResponse.getToken())) {
                        1 -> lDatSubject!!.onNext(
                           datResponse
                        )
                        2 -> eDatSubject!!.onNext(
                           datResponse
                        )
                        3 -> akaDatSubject!!.onNext(
                           datResponse
                        )
                        else -> anyDatSubject!!.onNext(datResponse)
                     }
                  },
                  Consumer { err: Throwable ->
                     postDatException(err)
                  }
               )
            )
         } catch (ie: ASDKException) {
            // A synchronous failure is broadcast to all four subjects, and datObs stays null for
            // the caller.
            AsdkLog.e(ie)
            postDatException(ie)
         }
      }
      return datObs
   }

   /**
    * A valid current DAT, chosen by the enriched > AKA > land precedence, is returned at once.
    * Otherwise each subscriber triggers its own getDat call, and emissions are relayed without
    * ever completing. Returns null when reading the current DAT throws.
    */
   override fun getDatForASDK(): Observable<AuthResult>? {
      try {
         val currentDat = getCurrentDat()
         return if (isDatValid(currentDat)) {
            Observable.just<AuthResult>(
               AuthResult(
                  currentDat, arrayListOf()
               )
            )
         } else {
            Observable.create(
               ObservableOnSubscribe<AuthResult> { emitter: ObservableEmitter<AuthResult> ->
                  emitter.setDisposable(getDat()!!.subscribe(
                     Consumer { datResponse: AuthResult ->
                        if (datResponse.isSuccess()) {
                           emitter.onNext(
                              datResponse
                           )
                        } else {
                           // Failed results are relayed too, except those carrying NO_LTE_NETWORK.
                           // A result with no error object is also relayed.
                           val ae: ASDKException? = datResponse.error
                           // a no-LTE-network error is not passed on
                           if (ae == null || ExceptionCode.NO_LTE_NETWORK.errorCode != ae.code) emitter.onNext(
                              datResponse
                           )
                        }
                     },
                     Consumer { err: Throwable -> emitter.onNext(
                        AuthResult(
                           DatUtils.toAsdkException(
                              err
                           )
                        )
                     )
                     }
                  ))
               }
            )
         }
      } catch (e: ASDKException) {
         AsdkLog.e(e)
      }
      return null
   }

   fun getDatToken(refresh: Boolean, context: Context?): Observable<AuthResult>? {
      // With refresh, the stored tokens are blanked before the normal selection runs.
      if (refresh) clearDat(context)
      return getDatToken()
   }

   override fun getDatType(): Int {
      // Reports the type of whichever token getCurrentDat picks, so an enriched token outranks AKA
      // and land.
      return DatUtils.getDatTypeOf(getCurrentDat())
   }

   /**
    * Same flow as getLDat but for the enriched kind. The flag is raised before the cache check and
    * cleared in the fetch callbacks and on the exception path.
    */
   override fun getEnrichedDat(): Observable<AuthResult>? {
      isEnrichCallInProgress = true
      var datObs: Observable<AuthResult>? = null
      try {
         val currentEnrichedDat = getCurrentEnrichedDat()
         if (isDatValid(currentEnrichedDat)) {
            val actions: MutableList<SessionAction> =
               ArrayList<SessionAction>()
            val response = AuthResult(currentEnrichedDat, actions)
            datObs = Observable.just<AuthResult>(response)
            eDatSubject!!.onNext(response)
            return datObs
         }
         datObs = enrichmentHelper.fetchDat(false)
      } catch (e: ASDKException) {
         AsdkLog.e(e)
         isEnrichCallInProgress = false
         return Observable.just<AuthResult>(AuthResult(e))
      }
      compositeDisposable!!.add(
         datObs!!.subscribe(
            Consumer { datResponse: AuthResult ->
               isEnrichCallInProgress = false
               eDatSubject!!.onNext(
                  datResponse
               )
               // Pending REM report is sent only after a successful fetch, never for a cached
               // token.
               if (datResponse.isSuccess()) sendStoredRemReport(datResponse.getToken())
            },
            Consumer { err: Throwable ->
               isEnrichCallInProgress = false
               val ae = DatUtils.toAsdkException(err)
               if (ExceptionCode.NO_NETWORK.errorCode == ae.code) eDatSubject!!.onNext(
                  AuthResult(
                     ASDKException(
                        ExceptionCode.NO_LTE_NETWORK.errorCode,
                        ExceptionCode.NO_LTE_NETWORK.errorDescription
                     )
                  )
               ) else eDatSubject!!.onNext(
                  AuthResult(
                     DatUtils.toAsdkException(
                        err
                     )
                  )
               )
            }
         )
      )
      return eDatSubject
   }

   /**
    * A valid cached land DAT is emitted into lDatSubject and returned as a one-item Observable.
    * Otherwise lDatHelper.fetchDat(false) feeds the subject, which is returned.
    */
   override fun getLDat(): Observable<AuthResult>? {
      var datObs: Observable<AuthResult>? = null
      try {
         val currentLDat = getCurrentLDat()
         if (isDatValid(currentLDat)) {
            val actions: MutableList<SessionAction> =
               ArrayList<SessionAction>()
            val response = AuthResult(currentLDat, actions)
            datObs = Observable.just<AuthResult>(response)
            lDatSubject!!.onNext(response)
            return datObs
         }
         datObs = lDatHelper.fetchDat(false)
      } catch (e: ASDKException) {
         AsdkLog.e(e)
         return Observable.just<AuthResult>(AuthResult(e))
      }
      compositeDisposable!!.add(
         datObs!!.subscribe(
            Consumer { datResponse: AuthResult ->
               lDatSubject!!.onNext(
                  datResponse
               )
               if (datResponse.isSuccess()) sendStoredRemReport(datResponse.getToken())
            },
            Consumer { err: Throwable ->
               lDatSubject!!.onNext(
                  AuthResult(DatUtils.toAsdkException(err))
               )
            }
         )
      )
      return lDatSubject
   }

   override fun getTransID(): String? {
      return RunTimeVariables.getInstance().transId
   }

   /**
    * Selection order: a valid cached enriched DAT wins. If enrichment is available for the
    * helper's context, an enriched fetch is made; otherwise the cached land DAT is used when
    * valid, or a land fetch. AKA tokens are never considered here.
    */
   override fun getDatToken(): Observable<AuthResult>? {
      if (isDatValid(getCurrentEnrichedDat())) {
         val actions: MutableList<SessionAction> =
            ArrayList<SessionAction>()
         val response = AuthResult(getCurrentEnrichedDat(), actions)
         val repsonseObs: Observable<AuthResult> =
            Observable.just<AuthResult>(response)
         validDatSubject!!.onNext(response)
         return repsonseObs
      }
      // 1: land DAT, 2: enriched DAT
      var datType: Int = 1
      var datResponseObs: Observable<AuthResult>? = null
      var datResponse: AuthResult? = null
      // Enrichment availability is checked against enrichmentHelper.context, which disconnect sets
      // to null.
      if (DatUtils.isEnrichmentAvailable(enrichmentHelper.context)) {
         datType = 2
         datResponseObs = enrichmentHelper.fetchDat(false)
      } else {
         val datResponsePair = getValidLDat()
         datResponseObs = datResponsePair.first
         datResponse = datResponsePair.second
         // A cached land token is pushed to validDatSubject and returned immediately, so no
         // subscription is added.
         if (datResponse != null && isDatValid(datResponse.getToken())) {
            validDatSubject!!.onNext(datResponse)
            return datResponseObs
         }
      }
      // These vals freeze the chosen type and any cached response for the error callback below.
      val prevDatType = datType
      val prevDatResp = datResponse
      compositeDisposable!!.add(
         datResponseObs!!.subscribe(
            Consumer { response: AuthResult ->
               AsdkLog.d("<DDT> datResponse returned.")
               validDatSubject!!.onNext(
                  response
               )
               if (response.isSuccess()) {
                  Log.d("DatTest", "Send REM Report.")
                  sendStoredRemReport(response.getToken())
               }
            },
            Consumer { err: Throwable ->
               postDatError(err, prevDatType, prevDatResp)
            }
         )
      )
      // On the fetch paths the caller gets the subject, which does not replay, so it must
      // subscribe before the fetch answers.
      return validDatSubject
   }

   /**
    * Example: an enriched fetch fails with a code other than NO_NETWORK, so prevDatType is 2 and
    * the land path is tried. A valid cached land DAT is emitted after a 5 ms delay; otherwise a
    * land fetch starts with no delay. If that fetch fails, the recursive call passes type 1, which
    * ends in one of the other two branches, so fallback happens at most once.
    */
   private fun postDatError(
      err: Throwable,
      prevDatType: Int,
      prevDatResp: AuthResult?
   ) {
      val ae: ASDKException = DatUtils.toAsdkException(err)
      // A network failure is reported as-is, with no fallback, whichever type was tried.
      if (ExceptionCode.NO_NETWORK.errorCode == ae.code) {
         validDatSubject!!.onNext(
            AuthResult(
               ae
            )
         )
      } else if (prevDatType == 2) {
         // the enriched DAT failed, fall back to the land DAT
         val datPair = getValidLDat()
         val resp = datPair.second
         // delay with no scheduler argument runs on RxJava's computation scheduler. The emission
         // then reaches validDatSubject subscribers on that thread, not the caller's.
         compositeDisposable!!.add(datPair.first.delay(
            (if (resp != null) EXISTING_DAT_RESPONSE_DELAY else 0L),
            TimeUnit.MILLISECONDS
         )
            .subscribe(
               Consumer { datResponse: AuthResult -> validDatSubject!!.onNext(datResponse) },
               Consumer { r: Throwable ->
                  postDatError(
                     r,
                     1,
                     null
                  )
               }
            ))
      } else {
         //return the DAT error to the client immediately
         validDatSubject!!.onNext(
            AuthResult(
               DatUtils.toAsdkException(
                  err
               )
            )
         )
      }
   }

   /**
    * Null, empty or expired tokens count as invalid. Expiry is judged by DatUtils.isDatExpired.
    */
   private fun isDatValid(jwt: String?): Boolean {
      return jwt != null && !jwt.isEmpty() && !DatUtils.isDatExpired(jwt)
   }

   /**
    * The stored key defaults to null, so with no stored DH key this always reports a change. That
    * clears the land and enriched tokens.
    */
   private fun hasDeviceDHPublicKeyChanged(preferences: DATPrefs): Boolean {
      val publicKeyBase64
         : String = DHKeyPairHelper.encodeDHPublicKey("NODE_JS_COMPATIBLE")
      return publicKeyBase64 != preferences.readString("com.valsaro.datsdk_device_pub_key_dh", null)
   }

   /**
    * Any failure while reading or encoding the RSA key is rethrown as ASDKException. getCurrentDat
    * does not catch it, so it reaches the public callers.
    */
   @Throws(ASDKException::class)
   private fun hasDeviceRSAPublicKeyChanged(preferences: DATPrefs): Boolean {
      try {
         val publicKeyBase64: String =
            CryptoUtils.toPublicKeyPem(RsaKeyPairHelper.getDevicePublicKey())
         return publicKeyBase64 != preferences.readString("com.valsaro.datsdk_device_pub_key_rsa", null)
      } catch (e: Exception) {
         throw ASDKException(e)
      }
   }

   private fun hasDeviceAnyPublicKeyChanged(preferences: DATPrefs): Boolean {
      // Short-circuits: the RSA check, and its possible exception, runs only when the DH key
      // matches.
      return hasDeviceDHPublicKeyChanged(preferences) || hasDeviceRSAPublicKeyChanged(preferences)
   }

   private fun clearLandEDatAndReturnEmpty(preferences: DATPrefs): String {
      preferences.remove("com.valsaro.datsdk_server_pub_key")
      preferences.remove("com.valsaro.datsdk_EnrichedToken")
      preferences.remove("com.valsaro.datsdk_dat_token")
      return ""
   }

   /**
    * Each subject gets the same error. anyDatSubject also receives it again through each of the
    * three forwarded subjects, so its subscribers see it four times.
    */
   private fun postDatException(err: Throwable) {
      val response = AuthResult(DatUtils.toAsdkException(err))
      anyDatSubject!!.onNext(response)
      lDatSubject!!.onNext(response)
      eDatSubject!!.onNext(response)
      akaDatSubject!!.onNext(response)
   }

   private fun sendStoredRemReport(datToken: String?) {
      // Both the flag and a non-empty stored report are required. Both are reset after sending, so
      // later successful tokens do not resend it.
      if (hasStoredRem && !RunTimeVariables.getInstance().storedDatRemReport.isNullOrEmpty()) {
         // Uses lDatHelper.context, which disconnect sets to null.
         ActionLogger.sendRemReport(
            lDatHelper.context,
            RunTimeVariables.getInstance().storedDatRemReport!!,
            datToken,
            "dat_token"
         )
         RunTimeVariables.getInstance().storedDatRemReport = ""
         hasStoredRem = false
      }
   }

   @Keep
   open class DatAgentBuilder {
      private var context: Context? = null
      private var environment: String? = null
      private var clientId: String? = null
      private var transId: String? = null
      private var canReadLogs = false
      fun setContext(context: Context?): DatAgentBuilder {
         this.context = context
         return this
      }

      fun setEnvironment(environment: String?): DatAgentBuilder {
         this.environment = environment
         return this
      }

      fun setClientId(clientId: String?): DatAgentBuilder {
         this.clientId = clientId
         return this
      }

      fun setTransId(transId: String?): DatAgentBuilder {
         this.transId = transId
         // The global transId changes here, at once, even if build is never called.
         RunTimeVariables.getInstance().transId = transId
         return this
      }

      fun setCanReadLogs(canReadLogs: Boolean): DatAgentBuilder {
         this.canReadLogs = canReadLogs
         return this
      }

      fun isCanReadLogs(): Boolean {
         return canReadLogs
      }

      fun build(): DatSdkAgent {
         return getInstance(
            context,
            environment,
            clientId,
            transId,
            isCanReadLogs()
         )
      }
   }

   companion object {
      /**
       * Milliseconds, used only by postDatError to delay a cached land DAT during enriched
       * fallback.
       */
      private val EXISTING_DAT_RESPONSE_DELAY = 5L
      /**
       * Volatile so the double-checked locking in getInstance never sees a partly built agent from
       * another thread.
       */
      @Volatile
      private var datSdkAgent: DatSdkAgentOldImpl? = null
      @Keep
      @JvmStatic
      fun getInstance(
         context: Context?, pEnvironment: String?,
         pClientId: String?, pTransId: String?
      ): DatSdkAgentOldImpl {
         // Defaults canReadLogs to false.
         return getInstance(
            context,
            pEnvironment,
            pClientId,
            pTransId,
            false
         )
      }

      @Keep
      @JvmStatic
      fun getInstance(
         context: Context?, pEnvironment: String?,
         pClientId: String?, pTransId: String?, canReadLogs: Boolean
      ): DatSdkAgentOldImpl {
         // A non-null environment replaces the global one even when an existing agent is returned.
         // The constructor arguments are used only on first creation.
         if (pEnvironment != null && pEnvironment != RunTimeVariables.getInstance().environment) {
            RunTimeVariables.getInstance().environment = pEnvironment
            }
         // Double-checked locking: the second null check inside the lock stops two racing threads
         // from both constructing.
         if (datSdkAgent == null) {
            synchronized(DatSdkAgentOldImpl::class.java) {
               if (datSdkAgent == null) {
                  AsdkLog.d(
                     "DatSdkAgentImpl is about to initialize... isAgentInitialized :"
                        + RunTimeVariables.getInstance().isAgentInitialized
                  )
                  datSdkAgent =
                     DatSdkAgentOldImpl(
                        context,
                        pEnvironment, pClientId, pTransId, canReadLogs
                     )
               }
            }
         }
         // Repeats the environment update after creation with the same condition.
         if (pEnvironment != null && pEnvironment != RunTimeVariables.getInstance().environment) {
            RunTimeVariables.getInstance().environment = pEnvironment
            }
         return datSdkAgent!!
      }
   }

   init {
      // The logger is attached only when canReadLogs is true.
      if (canReadLogs) ASDKExceptionFactory.getInstance().setLogger(context)
      // A null context is reported, but the context!! calls below still dereference it.
      if (context == null) {
         ASDKExceptionFactory.getInstance()
            .reportError(ExceptionCode.MISSING_INPUT, "Context is missing")
      }
      // Runs before getCurrentDat, whose key-change checks encode the DH public key through
      // DHKeyPairHelper.
      DHKeyPairHelper.getKeyPairFromEncryptedSP()
      // The default version is written only when none has been set, so an earlier value is kept.
      if (RunTimeVariables.getInstance().sdkVersion.isEmpty()) {
         RunTimeVariables.getInstance().sdkVersion = "1.0.50.1"
      }
      // Wiring happens before any helper can emit, so anyDatSubject sees every later land,
      // enriched and AKA value.
      lDatSubject?.subscribe(anyDatSubject!!)
      eDatSubject?.subscribe(anyDatSubject!!)
      akaDatSubject?.subscribe(anyDatSubject!!)
      // The helpers must exist before getCurrentDat runs, because it reads their currentDat.
      // Calling it earlier would throw on the uninitialized lateinit fields.
      lDatHelper = DatHelper(context, pEnvironment, pClientId, pTransId)
      enrichmentHelper = DatEnrichedTokenOperation(context, pEnvironment, pClientId, pTransId)
      akaDatHelper = AkaDatHelper(context!!, pEnvironment, pClientId, pTransId)
      this.networkAuthenticationSource = NetworkAuthenticationSource(this, context!!)
      // This read can also clear stored tokens if the device keys changed since they were saved.
      val currentDat = getCurrentDat()
      // If the current DAT is not the stored one, the REM report is reset. Otherwise a non-empty
      // stored report is loaded and flagged for one later upload by sendStoredRemReport.
      if (!DatUtils.isDatStoredFor(currentDat, context)) {
         ActionLogger.resetRemReport(context, currentDat)
      } else {
         val remReport = ActionLogger.readStoredRemReport(context)
         if (!remReport.isEmpty()) {
            RunTimeVariables.getInstance().storedDatRemReport = remReport
            hasStoredRem = true
         }
      }
   }
}
