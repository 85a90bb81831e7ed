/*
 * Gets a device token through an RxJava chain and caches it in preferences. fetchDat first gets
 * network time and stores the SIM number, then picks one of three paths: return the stored
 * unexpired token, call the token endpoint through fetchNewDat, or register through registerDat,
 * which on success chains into fetchNewDat. Each API response is logged as a SessionAction into
 * the shared sessionActions list, which fetchDat copies into its AuthResult and then clears.
 * Subclasses supply the token type and the preferences key that holds the token. A missing or
 * undecryptable registration triggers one reset and re-registration, and duplicate registration
 * calls fall back to the stored token.
 */
package com.valsaro.datsdk;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.ntp.TimeInfo;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.datsdk.utils.DATPrefs;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException;
import com.valsaro.exceptionhandlersdk.exception.service.ServiceException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.popsigning.CryptoUtils;
import com.valsaro.popsigning.DHKeyPairHelper;
import com.valsaro.popsigning.RsaKeyPairHelper;

import asdkcore.ASDKExceptionFactory;

import storage.ActionLog;
import storage.ActionLogger;

import network.DatFetcher;
import app.galvarel.DatInitializer;

import app.scheduler.Schedulers;

import datmodel.AuthResult;

import datutils.DatUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Base class that fetches, registers and caches DAT tokens.
 */
public abstract class BaseDatSdk {

    /**
     * Subclass-supplied type code; it is sent to the token fetcher and turned into a type name for
     * log messages.
     */
    public abstract int getDatType();

    /**
     * Preferences key under which this subclass's token is read, written and checked for expiry.
     */
    public abstract String getDatPrefKey();

    /**
     * Used by fetchDat's observeOn and by the two-second timer in retryAfterDelay.
     */
    public final Scheduler mainScheduler = Schedulers.single();
    public Context context;
    /**
     * Static, so it is shared by every instance. fetchDat resets it to 0, and handleDatError uses
     * it to allow exactly one re-registration per fetch.
     */
    public static int retryCount = 0;
    /**
     * Each instance gets its own single-thread executor. fetchNewDat delivers results on it, and
     * the post-registration token fetch subscribes on it.
     */
    public final Scheduler singleThreadScheduler = Schedulers.fromExecutor(Executors.newSingleThreadExecutor());
    @NonNull
    public final DATPrefs datPrefs;
    @NonNull
    public final ArrayList<SessionAction> sessionActions;

    public final NetworkTime networkTime;
    public final EnvironmentSdkImpl environmentSdk;


    /**
     * Creates a new instance and stores the environment, client id and transaction id.
     *
     * @param context an Android Context
     */
    public BaseDatSdk(Context context, String environment, String triggerPoint, String sessionId) throws ASDKException {
        // Checks run in this order, and the first missing value throws NULL_VALUE before any field
        // or shared runtime value is set.
        if (context == null) {
            throw ASDKExceptionFactory.getInstance().createException(ExceptionCode.NULL_VALUE, "Context is missing");
        }
        if (environment == null || environment.isEmpty()) {
            throw ASDKExceptionFactory.getInstance().createException(ExceptionCode.NULL_VALUE, "Environment is missing");
        }
        // triggerPoint is stored as the client id and sessionId as the transaction id, which is
        // why the messages name them that way.
        if (triggerPoint == null || triggerPoint.isEmpty()) {
            throw ASDKExceptionFactory.getInstance().createException(ExceptionCode.NULL_VALUE, "Client id is missing");
        }
        if (sessionId == null || sessionId.isEmpty()) {
            throw ASDKExceptionFactory.getInstance().createException(ExceptionCode.NULL_VALUE, "Transaction id is missing");
        }

        this.context = context;
        this.sessionActions = new ArrayList<>();
        // Values set here are read back later through RunTimeVariables.getInstance() by the
        // request builders and the error handler.
        RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
        runTimeVariables.setEnvironment(environment);
        runTimeVariables.setClientId(triggerPoint);
        runTimeVariables.setTransId(sessionId);
        this.datPrefs = DATPrefs.getInstance();
        this.networkTime = NetworkTime.getInstance();
        // Called only for its effect on DHKeyPairHelper; the returned key pair is discarded.
        DHKeyPairHelper.INSTANCE.getKeyPairFromEncryptedSP();
        this.environmentSdk = EnvironmentSdkImpl.INSTANCE;
    }

    public final Context getContext2() {
        return context;
    }

    /**
     * Fetch or refreshes a DAT token using the current DAT token in SharedPreferences if it
     * expired or doesn't exist.
     *
     * @return an RxJava Observable
     */
    @NonNull
    public final Observable<AuthResult> fetchDat(boolean forceDatPrefs) {
        // The dat_token action log is started before any network work. It is ended either by the
        // success map or by the no-network branch of doOnError.
        ActionLog.ActionLogBuilder actionLogBuilder = new ActionLog.ActionLogBuilder();
        HashMap<String, String> actionTags = new HashMap<>();
        final SessionAction.Builder sessionActionBuilder = new SessionAction.Builder();
        actionTags.put("client_id", RunTimeVariables.getInstance().getClientId());
        actionLogBuilder
                .setName("dat_token")
                .setProvider("dat")
                .setTags(actionTags);
        ActionLogger.startActionLog(context, "dat_token", actionLogBuilder.build());

        // Every later step in this chain runs on mainScheduler because of this observeOn.
        return this.networkTime.fetchNetworkTime().observeOn(mainScheduler)
            .doOnNext(tmTimeInfo -> {
                // A time-fetch failure arrives inside TimeInfo rather than as onError. Rethrowing
                // it turns it into an error signal, so no token decision is made.
                if (tmTimeInfo.getException() != null) {
                    throw tmTimeInfo.getException();
                }
                // The SIM number is refreshed on every call, before the token decision.
                datPrefs.writeString("com.valsaro.datsdk_sim_msisdn", DatUtils.getSimMsisdn(context));
            })
            .map(timeInfo -> {
                androidx.core.util.Pair<DatStatus, String> statusPair;
                // Decision, with an empty string counted as missing: a stored token that is
                // unexpired with forceDatPrefs false gives EXIST. A stored token that is expired,
                // or one with forceDatPrefs true, gives DAT_CALL. No stored token but a saved
                // server key gives DAT_CALL, and neither gives DAT_REGISTER.
                String currentDat = datPrefs.readString(getDatPrefKey(), null);
                if (currentDat != null && !currentDat.isEmpty()) {
                    if (!DatUtils.isExpired(currentDat) && !forceDatPrefs) {
                        AsdkLog.d("Returns existing DAT");
                        statusPair = new androidx.core.util.Pair<>(DatStatus.EXIST, currentDat);
                    } else {
                        AsdkLog.d("Existing DAT expired");
                        statusPair = new androidx.core.util.Pair<>(DatStatus.DAT_CALL, "");
                    }
                } else {
                    String datServerPubKey = datPrefs.readString("com.valsaro.datsdk_server_pub_key", null);
                    if (datServerPubKey != null && !datServerPubKey.isEmpty()) {
                        statusPair = new androidx.core.util.Pair<>(DatStatus.DAT_CALL, "");
                    } else {
                        statusPair = new androidx.core.util.Pair<>(DatStatus.DAT_REGISTER, "");
                    }
                }

                return statusPair;
            })
            .flatMap(datStatusStringPair -> {
                DatStatus status = datStatusStringPair.first;
                Observable<String> observable = null;
                // Resetting here gives each fetchDat call a fresh single re-registration attempt
                // in handleDatError.
                retryCount = 0;
                switch (status) {
                    case EXIST:
                        // The EXIST path emits the cached token with no network call.
                        observable = Observable.just(datStatusStringPair.second);
                        break;
                    case DAT_CALL:
                        observable = fetchNewDat();
                        break;
                    case DAT_REGISTER:
                        observable = registerDat();
                        break;
                }
                return observable;
            })
            .map(dat -> {
                // Marks the action log as successful and ends it with the returned token.
                ActionLogger.getActionLog("dat_token")
                        .setStatus("success");
                ActionLogger.endActionLog(context, dat, "dat_token");
                AuthResult finalResult;
                // Copying and clearing under one lock keeps an action added by another thread from
                // landing between the copy and the clear.
                synchronized (sessionActions) {
                    finalResult = new AuthResult(dat, new ArrayList<>(sessionActions));
                    sessionActions.clear();
                }
                return finalResult;
            })
            .doOnError(throwable -> {
                // Only NoNetworkException records failure details and ends the log here; any other
                // error passes through without this logging.
                if (throwable instanceof CustomException.NoNetworkException) {
                    ActionLogger.getActionLog("dat_token")
                            .setStatus("failed");
                    ActionLogger.addErrorDetails(sessionActionBuilder, throwable, networkTime.getSystemOrCachedTime(), "dat_token");
                    ActionLogger.logSessionAction(context, sessionActionBuilder.build(), "dat_token");
                    // The log is ended with whatever token is stored, which may be null.
                    ActionLogger.endActionLog(context, getCurrentDat(), "dat_token");
                }
            });

    }


    /**
     * This method gets the Current Dat from Shared Preferences.
     *
     * @return String dat
     * @throws ASDKException execption
     */
    public final String getCurrentDat() throws ASDKException {
        return datPrefs.readString(getDatPrefKey(), null);
    }

    /**
     * Calls the device authentication service with the given data.
     * Fetching a new dat when the current dat is invalid, expired or corrupt.
     *
     * @return a Observable, the Observable's value is a String containing a DAT.
     */
    @NonNull
    public Observable<String> fetchNewDat() {
        // The device RSA public key, as PEM, is the proof-of-possession key. If it cannot be read,
        // the method returns an error Observable instead of throwing.
        SessionAction.Builder sessionActionBuilder = new SessionAction.Builder();
        String datType = DatUtils.getDatTypeName(getDatType());
        AsdkLog.d("Attempt to fetch new %s token", datType);
        String popSigningKey;
        try {
            popSigningKey = CryptoUtils.instance.toPublicKeyPem(RsaKeyPairHelper.INSTANCE.getDevicePublicKey());
            AsdkLog.d("makeDatV2Call : Got PopSigningKey=\n" + popSigningKey);
        } catch (Exception e) {
            return Observable.error(e);
        }

        // Order: network time, then a blocking token request, then response handling, then error
        // mapping through handleDatError.
        return this.networkTime.fetchNetworkTime()
                .map(timeInfo -> requestDatToken(sessionActionBuilder, popSigningKey, timeInfo))
                .flatMap(datApiResponseResponsePair -> handleDatResponse(datType, sessionActionBuilder, popSigningKey, datApiResponseResponsePair))
                .observeOn(singleThreadScheduler)
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, ObservableSource<String>>) throwable -> handleDatError(throwable));
    }

    private Pair<String, Response> requestDatToken(SessionAction.Builder sessionActionBuilder, String popSigningKey, TimeInfo timeInfo)
            throws Exception {
        // The route is read only to record it in the session action; DatFetcher makes the request
        // itself.
        final String ROUTE_API_DAT_TOKEN = environmentSdk.getEnvironmentConfig(RunTimeVariables.getInstance().getEnvironment(), "API_DAT_TOKEN");
        sessionActionBuilder.addExtraAction(new kotlin.Pair<>("apiRoute", ROUTE_API_DAT_TOKEN),
                        new kotlin.Pair<>("apiProvider", "dat"))
                .addTimestamp("apiStartTime", timeInfo.getTimeFromLastNTPCall());

        DatFetcher datFetcher;
        // The shared DatFetcher is created lazily under a class lock, so concurrent first calls
        // still get one instance.
        synchronized (DatFetcher.class) {
            if (DatFetcher.instance == null) {
                DatFetcher.instance = new DatFetcher();
            }
            datFetcher = DatFetcher.instance;
        }
        // blockingFirst blocks the thread running this map until the fetch emits its trace id and
        // response.
        return datFetcher.fetchDatToken(getDatType(), popSigningKey, context).blockingFirst();
    }

    private ObservableSource<String> handleDatResponse(String datType, SessionAction.Builder sessionActionBuilder, String popSigningKey,
                                                      Pair<String, Response> datApiResponseResponsePair) throws Exception {
        String traceId = datApiResponseResponsePair.first;
        Response response = datApiResponseResponsePair.second;
        int responseCode = response.code();
        // The body is read once as a string and reused for logging, JSON parsing and the error
        // message.
        String responseBody = response.body().string();
        AsdkLog.d("makeDatV2Call : %s : DAT response received", datType);

        sessionActionBuilder.addTimestamp("apiEndTime", networkTime.getSystemOrCachedTime())
                .addExtraAction(new kotlin.Pair<>("apiHttpStatus", String.valueOf(responseCode)));
        // The session action is built, stored and logged for every status code, not only on
        // success.
        SessionAction action = ActionLogger.buildSessionAction(sessionActionBuilder, responseBody, traceId, networkTime.getSystemOrCachedTime(), "dat/v2/token", "dat_token");
        synchronized (sessionActions) {
            sessionActions.add(action);
        }
        ActionLogger.logSessionAction(context, action, "dat_token");
        // For a 200 response, the token under Device_Details is cached under the subclass key
        // along with the PEM key that was sent. Any other status becomes a service exception
        // chosen by the code, with the body as its message.
        if (responseCode == 200) {
            JSONObject jsonObj = new JSONObject(responseBody);
            String deviceDAT = jsonObj.getString("Device_Details");
            AsdkLog.d("Received %s", datType);

            datPrefs.writeString(getDatPrefKey(), deviceDAT);
            datPrefs.writeString("com.valsaro.datsdk_device_pub_key_rsa", popSigningKey);
            return Observable.just(deviceDAT);
        } else {
            return Observable.error(ASDKExceptionFactory.getInstance().createServiceException(ExceptionCode.get(String.valueOf(responseCode)), responseBody));
        }
    }

    private ObservableSource<String> handleDatError(Throwable throwable) throws Exception {
        // A duplicate-operation error, thrown directly or wrapped as the cause, completes empty,
        // so no token is emitted.
        if (throwable instanceof CustomException.DuplicateNetworkOperationException
                || throwable.getCause() instanceof CustomException.DuplicateNetworkOperationException) {
            return Observable.empty();
        } else if (throwable instanceof ServiceException.BadRequestException && throwable.getMessage() != null && throwable.getMessage().contains("error_code")) {
            String error = new JSONObject(throwable.getMessage()).getString("error_code");
            // For these two codes the device's registration state is reset: the current DH public
            // key is encoded into the runtime values, the pair is cleared, and the server key and
            // all cached tokens are removed.
            if (error.contains("RECORD_NOT_FOUND") || error.contains("DECRYPT_ERROR")) {
                RunTimeVariables.getInstance().setEncodeDevicePublicKey(DHKeyPairHelper.INSTANCE.encodeDHPublicKey("NODE_JS_COMPATIBLE"));
                DHKeyPairHelper.INSTANCE.clearDHKeyPair();
                datPrefs.remove("com.valsaro.datsdk_server_pub_key");
                datPrefs.clearAllDats();
                // Example: the first failure finds retryCount at 0, sets it to 1 and re-registers.
                // A second such failure in the same fetchDat goes to the else branch instead.
                if (retryCount < 1) {
                    retryCount++;
                    return registerDat();
                } else {
                    String responseBody = throwable.getMessage();
                    // If the body has an error_description, it is re-raised as an ASDKException
                    // with the same code and that description as the message.
                    if (throwable instanceof ASDKException && responseBody != null && responseBody.contains("error_description")) {
                        String errorMessageFromServer = new JSONObject(responseBody).getString("error_description");
                        return Observable.error(new ASDKException(((ASDKException) throwable).getCode(), errorMessageFromServer));
                    } else {
                        return Observable.error(throwable);
                    }
                }
            } else {
                return Observable.error(throwable);
            }
        } else {
            return Observable.error(throwable);
        }

    }

    /**
     * Sends the encoded DH public key to the init-registration endpoint; on success the server key
     * is saved and a token fetch follows. If encoding fails, the method returns an error
     * Observable.
     */
    public final Observable<String> registerDat() {
        SessionAction.Builder sessionActionBuilder = new SessionAction.Builder();
        String publicKey;
        try {
            publicKey = DHKeyPairHelper.INSTANCE.encodeDHPublicKey("NODE_JS_COMPATIBLE");
            AsdkLog.d("Generated encoded public key: " + publicKey + " at alias: " +
                    RunTimeVariables.getInstance().getEnvironment() + "asdk_dat_key");
        } catch (Exception e) {
            return Observable.error(e);
        }
        return this.networkTime.fetchNetworkTime()
                .map(timeInfo -> requestInitRegistration(sessionActionBuilder, publicKey, timeInfo))
                .flatMap(datApiResponseResponsePair -> handleInitRegistrationResponse(sessionActionBuilder, publicKey, datApiResponseResponsePair))
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, ObservableSource<String>>) throwable -> retryAfterDelay(throwable));
    }

    private Pair<String, Response> requestInitRegistration(SessionAction.Builder sessionActionBuilder, String publicKey, TimeInfo timeInfo) throws Exception {
        // As with the token route, this value is only recorded in the session action.
        final String ROUTE_API_DAT_INIT_REG = environmentSdk.getEnvironmentConfig(RunTimeVariables.getInstance().getEnvironment(), "API_DAT_INIT_REG");
        sessionActionBuilder.addExtraAction(new kotlin.Pair<>("apiRoute", ROUTE_API_DAT_INIT_REG),
                        new kotlin.Pair<>("apiProvider", "dat"))
                .addTimestamp("apiStartTime", timeInfo.getTimeFromLastNTPCall());
        DatInitializer datInitializer;
        synchronized (DatInitializer.class) {
            if (DatInitializer.instance == null) {
                DatInitializer.instance = new DatInitializer();
            }
            datInitializer = DatInitializer.instance;
        }
        // Blocks until the initializer emits; the result is cast to a trace-id and response pair.
        return (Pair<String, Response>) datInitializer.initDat(publicKey, context).blockingFirst();
    }

    private ObservableSource<String> handleInitRegistrationResponse(SessionAction.Builder sessionActionBuilder, String publicKey,
                                                                    Pair<String, Response> datApiResponseResponsePair) throws Exception {
        String traceId = datApiResponseResponsePair.first;
        Response response = datApiResponseResponsePair.second;
        int responseCode = response.code();
        String responseBody = response.body().string();
        sessionActionBuilder.addTimestamp("apiEndTime", networkTime.getSystemOrCachedTime())
                .addExtraAction(new kotlin.Pair<>("apiHttpStatus", String.valueOf(responseCode)));
        SessionAction action = ActionLogger.buildSessionAction(sessionActionBuilder, responseBody, traceId, networkTime.getSystemOrCachedTime(), "dat/v2/initRegistration", "dat_token");
        synchronized (sessionActions) {
            sessionActions.add(action);
        }
        ActionLogger.logSessionAction(context, action, "dat_token");
        // For a 200 response, the server key DAT_PK and the DH public key that was sent are both
        // saved before fetchNewDat runs. fetchNewDat needs that stored state, and the saved server
        // key is what lets later fetchDat calls skip registration.
        if (responseCode == 200) {
            JSONObject jsonObj = new JSONObject(responseBody);
            String serverPublicKey = jsonObj.getString("DAT_PK");
            datPrefs.writeString("com.valsaro.datsdk_server_pub_key", serverPublicKey);
            datPrefs.writeString("com.valsaro.datsdk_device_pub_key_dh", publicKey);
            return fetchNewDat().subscribeOn(singleThreadScheduler);
        } else {
            // On this path the error message is the HTTP status message, not the response body.
            return Observable.error(ASDKExceptionFactory.getInstance().createServiceException(ExceptionCode.get(String.valueOf(responseCode)), response.message()));
        }
    }

    private Observable<String> retryAfterDelay(Throwable throwable) throws Exception {
        // Any registration error waits two seconds on mainScheduler before fallbackToCurrentDat
        // decides how to handle it.
        return Observable.timer(2, TimeUnit.SECONDS, mainScheduler)
                .flatMap(delay -> fallbackToCurrentDat(throwable, delay));
    }

    private ObservableSource<String> fallbackToCurrentDat(Throwable throwable, Long delay) throws Exception {
        // On a duplicate operation, a non-empty stored token is returned; otherwise a fresh token
        // fetch runs. Any other error is re-emitted after the delay.
        if (throwable instanceof CustomException.DuplicateNetworkOperationException
                || throwable.getCause() instanceof CustomException.DuplicateNetworkOperationException) {
            AsdkLog.d("InitReg onErrorResumeNext current Dat");
            if (getCurrentDat() != null && !getCurrentDat().isEmpty()) {
                return Observable.just(getCurrentDat());
            } else {
                return fetchNewDat();
            }
        } else {
            return Observable.error(throwable);
        }
    }

}
