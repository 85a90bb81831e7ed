/*
 * Serves DAT tokens by trying a coroutine-based agent first and falling back to an older
 * RxJava-based agent when that attempt reports failure. Each token-fetching method wraps a lazily
 * started IO coroutine in an Observable. On success it emits the new agent's token and completes;
 * otherwise it forwards every value, error and completion from the older agent's Observable.
 * Cached-value getters, clearing, disconnecting and the network-auth Flow go straight to the older
 * agent. The init block builds both agents once, and the companion object hands out one shared
 * instance.
 */
package com.valsaro.datsdk

import android.content.Context
import androidx.annotation.Keep
import com.valsaro.commonssdk.Result
import com.valsaro.datsdk.dat.DatAgentImpl
import com.valsaro.datsdk.networkauth.models.NetworkAuthRequestConfig
import com.valsaro.datsdk.networkauth.models.NetworkAuthToken
import com.valsaro.exceptionhandlersdk.exception.ASDKException
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import datmodel.AuthResult
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import io.reactivex.Observable
/**
 * The constructor's three parameters stay public properties and are passed to both agents in init,
 * which is where a declared ASDKException would surface.
 */
@Keep
class DatSdkAgentImpl @Throws(ASDKException::class) constructor(
    val clientId: String,
    val environment: String,
    val transId: String
) :
    DatSdkAgent {
    /**
     * Older agent, assigned in init; it backs every fallback and every method that never touches
     * newDatAgent.
     */
    var datSdkAgentOldImpl: DatSdkAgentOldImpl
    /**
     * Agent tried first by each Observable-returning method; built in init with the constructor's
     * transId.
     */
    private val newDatAgent: DatAgentImpl

    /**
     * Observable.create defers the work until subscription, so each subscriber starts its own
     * fetch and its own coroutine scope.
     */
    @Keep
    @Throws(ASDKException::class)
    override fun getDat(): Observable<AuthResult> {
        return Observable.create { emitter ->
            val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                val datResponse = newDatAgent.getDat(true)
                // On success the subscriber gets exactly one AuthResult wrapping datToken, then
                // completion.
                if (datResponse.isSuccess) {
                    emitter.onNext(AuthResult(datResponse.datToken))
                    emitter.onComplete()
                } else {
                    // Fallback: each item, error and completion of the older agent's stream is
                    // passed on unchanged, and its Disposable is given to the emitter so
                    // downstream disposal reaches that subscription.
                    datSdkAgentOldImpl.getDat()?.subscribe({ authResult: AuthResult ->
                        emitter.onNext(
                            authResult
                        )
                    }, { error: Throwable -> emitter.onError(error) }, { emitter.onComplete() })?.let { emitter.setDisposable(it) }
                }
            }
            // Registered before start so that disposing the Observable cancels the coroutine, even
            // while the new agent's call is still suspended.
            emitter.setCancellable { job.cancel() }
            // Because the job was launched with CoroutineStart.LAZY, its body cannot run or emit
            // before the cancellable above is in place; start hands it to Dispatchers.IO.
            job.start()
        }
    }

    /**
     * Same flow as getDat, but the new agent's getLDat is tried and the older agent's getLDat is
     * the fallback.
     */
    @Throws(ASDKException::class)
    override fun getLDat(): Observable<AuthResult> {
        return Observable.create { emitter ->
            val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                val datResponse = newDatAgent.getLDat()
                if (datResponse.isSuccess) {
                    emitter.onNext(AuthResult(datResponse.datToken))
                    emitter.onComplete()
                } else {
                    datSdkAgentOldImpl.getLDat()?.subscribe({ authResult: AuthResult ->
                        emitter.onNext(
                            authResult
                        )
                    }, { error: Throwable -> emitter.onError(error) }, { emitter.onComplete() })?.let { emitter.setDisposable(it) }
                }
            }
            emitter.setCancellable { job.cancel() }
            job.start()
        }
    }

    /**
     * Reads the cached value from the older agent only; newDatAgent is not consulted.
     */
    @Throws(ASDKException::class)
    override fun getCurrentLDat(): String? {
        return datSdkAgentOldImpl.getCurrentLDat()
    }

    /**
     * @return Observable<AuthResult>    AuthResult object
     */
    @Throws(ASDKException::class)
    override fun getDatForASDK(): Observable<AuthResult> {
        // On the new-agent side this matches getDat exactly; only the fallback differs, calling
        // the older agent's getDatForASDK.
        return Observable.create { emitter ->
            val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                val datResponse = newDatAgent.getDat(true)
                if (datResponse.isSuccess) {
                    emitter.onNext(AuthResult(datResponse.datToken))
                    emitter.onComplete()
                } else {
                    datSdkAgentOldImpl.getDatForASDK()
                        ?.subscribe({ authResult: AuthResult ->
                            emitter.onNext(
                                authResult!!
                            )
                        }, { error: Throwable -> emitter.onError(error) }, { emitter.onComplete() })?.let { emitter.setDisposable(it) }
                }
            }
            emitter.setCancellable { job.cancel() }
            job.start()
        }
    }

    /**
     * Tries the new agent's getEDat; on failure forwards the older agent's getEnrichedDat stream.
     */
    @Throws(ASDKException::class)
    override fun getEnrichedDat(): Observable<AuthResult> {
        return Observable.create { emitter ->
            val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                val datResponse = newDatAgent.getEDat()
                if (datResponse.isSuccess) {
                    emitter.onNext(AuthResult(datResponse.datToken))
                    emitter.onComplete()
                } else {
                    datSdkAgentOldImpl.getEnrichedDat()
                        ?.subscribe({ authResult: AuthResult ->
                            emitter.onNext(
                                authResult!!
                            )
                        }, { error: Throwable -> emitter.onError(error) }, { emitter.onComplete() })?.let { emitter.setDisposable(it) }
                }
            }
            emitter.setCancellable { job.cancel() }
            job.start()
        }
    }

    @Throws(ASDKException::class)
    override fun getCurrentEnrichedDat(): String? {
        return datSdkAgentOldImpl.getCurrentEnrichedDat()
    }

    /**
     * The new-agent path uses none of the three parameters; clientId, canUseExistingDat and
     * oAuthParams reach only the older agent, and only when getAKADat reports failure.
     */
    @Throws(ASDKException::class)
    override fun fetchAkaDatForNetworkAuth(
        clientId: String,
        canUseExistingDat: Boolean,
        oAuthParams: HashMap<String?, String?>
    ): Observable<AuthResult> {
        return Observable.create { emitter ->
            val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                val datResponse = newDatAgent.getAKADat(true)
                if (datResponse.isSuccess) {
                    emitter.onNext(AuthResult(datResponse.datToken))
                    emitter.onComplete()
                } else {
                    // An unchecked cast: generic types are erased at runtime, so it cannot fail
                    // here and the same map object is passed on as is.
                    datSdkAgentOldImpl.fetchAkaDatForNetworkAuth(
                        clientId,
                        canUseExistingDat,
                        oAuthParams as HashMap<String, String>
                    )
                        ?.subscribe({ authResult: AuthResult? ->
                            emitter.onNext(
                                authResult!!
                            )
                        }, { error: Throwable -> emitter.onError(error) }, { emitter.onComplete() })?.let { emitter.setDisposable(it) }
                }
            }
            emitter.setCancellable { job.cancel() }
            job.start()
        }
    }

    /**
     * @return Observable<AuthResult>    AuthResult object
     */
    @Throws(ASDKException::class)
    override fun getAkaDat(): Observable<AuthResult> {
        // Same new-agent call as fetchAkaDatForNetworkAuth, but the fallback is the older agent's
        // parameterless getAkaDat.
        return Observable.create { emitter ->
            val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                val datResponse = newDatAgent.getAKADat(true)
                if (datResponse.isSuccess) {
                    emitter.onNext(AuthResult(datResponse.datToken))
                    emitter.onComplete()
                } else {
                    datSdkAgentOldImpl.getAkaDat()?.subscribe({ authResult: AuthResult ->
                        emitter.onNext(
                            authResult
                        )
                    }, { error: Throwable -> emitter.onError(error) }, { emitter.onComplete() })?.let { emitter.setDisposable(it) }
                }
            }
            emitter.setCancellable { job.cancel() }
            job.start()
        }
    }

    /**
     * Cached value from the older agent only.
     */
    @Throws(ASDKException::class)
    override fun getCurrentAka(): String? {
        return datSdkAgentOldImpl.getCurrentAka()
    }

    /**
     * @param context to update cached dat
     */
    override fun clearDat(context: Context?) {
        // Only the older agent is told to clear; the context, possibly null, is passed through and
        // newDatAgent is left untouched.
        datSdkAgentOldImpl.clearDat(context)
    }

    /**
     * Disconnect reaches the older agent only.
     */
    override fun disconnect() {
        datSdkAgentOldImpl.disconnect()
    }

    /**
     * Type reported by the older agent.
     */
    @Throws(ASDKException::class)
    override fun getDatType(): Int {
        return datSdkAgentOldImpl.getDatType()
    }

    /**
     * Reports the older agent's trans ID, which is finalTransId from init rather than a value read
     * from newDatAgent.
     */
    @Throws(ASDKException::class)
    override fun getTransID(): String? {
        return datSdkAgentOldImpl.getTransID()
    }

    /**
     * @param networkAuthRequestConfig settings for the network authentication request
     * @return flow emitting the NetworkAuthToken result
     */
    @Throws(ASDKException::class)
    override fun getNetworkAuthenticationToken(networkAuthRequestConfig: NetworkAuthRequestConfig): Flow<Result<NetworkAuthToken>> {
        // The Flow comes straight from the older agent; there is no new-agent attempt and no Rx
        // wrapping.
        return datSdkAgentOldImpl.getNetworkAuthenticationToken(networkAuthRequestConfig)
    }

    /**
     * @return String  Returns the cached DAT
     */
    @Throws(ASDKException::class)
    override fun getCurrentDat(): String? {
        // Cached value from the older agent, with no fetch.
        return datSdkAgentOldImpl.getCurrentDat()
    }

    /**
     * @param datType Integer value to distinguish the cached DAT.
     * @return String  Returns the cached DAT of the given type
     */
    @Throws(ASDKException::class)
    override fun getCurrentDat(datType: Int): String? {
        // Lookup by datType is done entirely by the older agent.
        return datSdkAgentOldImpl.getCurrentDat(datType)
    }

    /**
     * The new-agent path is identical to getDat; the fallback calls the older agent's getDatToken.
     */
    @Throws(ASDKException::class)
    override fun getDatToken(): Observable<AuthResult> {
        return Observable.create { emitter ->
            val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) {
                val datResponse = newDatAgent.getDat(true)
                if (datResponse.isSuccess) {
                    emitter.onNext(AuthResult(datResponse.datToken))
                    emitter.onComplete()
                } else {
                    datSdkAgentOldImpl.getDatToken()?.subscribe({ authResult: AuthResult ->
                        emitter.onNext(
                            authResult
                        )
                    }, { error: Throwable -> emitter.onError(error) }, { emitter.onComplete() })?.let { emitter.setDisposable(it) }
                }
            }
            emitter.setCancellable { job.cancel() }
            job.start()
        }
    }

    companion object {
        /**
         * Volatile so a thread reading the field outside the lock sees a fully constructed
         * instance once it is non-null.
         */
        @Volatile
        private var datSdkAgentImpl: DatSdkAgentImpl? = null

        /**
         * Method used to retrieve the DatSdkAgent instance in singleton way
         *
         * @param context
         * @param environment
         * @param clientId
         * @param transId
         * @return datSdkAgent
         */
        @Keep
        @JvmStatic
        @Throws(ASDKException::class)
        fun getInstance(
            context: Context,
            environment: String,
            clientId: String,
            transId: String
        ): DatSdkAgentImpl {
            // Delegates to the five-argument overload with canReadLogs set to false.
            return getInstance(context, environment, clientId, transId, false)
        }

        /**
         * Method used to retrieve the DatSdkAgent instance in singleton way
         *
         * @param context
         * @param environment
         * @param clientId
         * @param transId
         * @param canReadLogs
         * @return datSdkAgent
         */
        @Keep
        @JvmStatic
        @Throws(ASDKException::class)
        fun getInstance(
            context: Context,
            environment: String,
            clientId: String,
            transId: String,
            canReadLogs: Boolean
        ): DatSdkAgentImpl {
            // Double-checked locking: the first read skips the lock once an instance exists, and
            // the second read inside the lock stops two threads that both saw null from each
            // building one. Only the first successful call's clientId, environment and transId
            // take effect. For example, a later call with another clientId still receives the
            // first instance. If the constructor throws, the field stays null and the next call
            // tries again.
            return datSdkAgentImpl ?: synchronized(this) {
                // The constructor takes clientId before environment, the reverse of getInstance's
                // parameter order.
                datSdkAgentImpl ?: DatSdkAgentImpl(clientId, environment, transId).also {
                    datSdkAgentImpl = it
                }
            }
        }
    }

    /**
     * Runs after the constructor's properties are assigned; the older agent is set up before the
     * new one.
     */
    init {
        // The context comes from AsdkContextProvider, not from any parameter.
        val iContext: Context = AsdkContextProvider.getContext()
        val finalTransId = transId ?: UUID.randomUUID().toString()
        // The older agent receives finalTransId, while the new agent below receives transId
        // directly.
        datSdkAgentOldImpl =
            DatSdkAgentOldImpl.getInstance(iContext, environment, clientId, finalTransId)
        newDatAgent = DatAgentImpl(clientId, environment, transId)
    }

}
