/*
 * Acts as the SDK's singleton entry point. It checks start-up input and stores shared settings in
 * the RunTimeVariables singleton. It loads per-environment feature flags from preferences or a
 * bundled asset, and it builds the DAT agent that supplies device tokens. Most token flows first
 * pull one DAT result from that agent through Observable.create, then either ask RasSessionManager
 * for a token silently or open the NAL screens with the emitter they should report through.
 * Success and error hooks write action logs through ActionLogger under the access_token id and
 * start a one-time config fetch. initialize or initializeWithFlags must run first, because the
 * instance methods rely on the context, datAgent and runtime settings that the constructor sets
 * up.
 */
package com.valsaro.asdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.webkit.CookieManager;

import androidx.annotation.Keep;
import androidx.lifecycle.ProcessLifecycleOwner;

import asdkcore.ASDKExceptionFactory;

import auth.AuthCodeService;

import bio.BioLoginHelper;

import biotemplate.BioTemplateResult;

import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.commonssdk.models.AccessToken;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.ConfigService;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.ntp.NetworkTimePrefs;
import com.valsaro.commonssdk.ntp.NetworkUtils;
import com.valsaro.commonssdk.prefs.ConfigurationPref;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.AppLifeCycle;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.datsdk.DatSdkAgent;
import com.valsaro.datsdk.DatSdkAgentOldImpl;
import com.valsaro.datsdk.utils.DATPrefs;
import com.valsaro.environmentsdk.Environment;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException;
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.fcmhandler.FCMHandlerImpl;
import com.valsaro.nalactivitysdk.NALActivity;
import com.valsaro.nalactivitysdk.controller.NalControllerImpl;
import com.valsaro.nalactivitysdk.models.NalView;
import com.valsaro.nalactivitysdk.util.AndroidUtils;
import com.valsaro.popsigning.PopSigningPrefs;
import com.valsaro.pr.analyticssdk.sdk.activationid.ActivationId;
import com.valsaro.pr.analyticssdk.sdk.activationid.TraceId;
import com.valsaro.pr.analyticssdk.sdk.event.TmoAnalyticsSdk;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;
import com.valsaro.pr.analyticssdk.utils.AnalyticsPrefs;
import com.valsaro.pr.connectionsdk.sdk.ConnectionSdk;
import com.valsaro.ras.config.ConfigAgent;
import com.valsaro.ras.model.LogoutResponse;
import com.valsaro.ras.model.UserInfo;
import com.valsaro.ras.utils.RasPrefs;

import datmodel.AuthResult;

import datutils.DatUtils;

import forgotpassword.ForgotPasswordPrefs;

import io.reactivex.exceptions.UndeliverableException;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import revoke.TokenRevoker;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.plugins.RxJavaPlugins;

import app.ras.RasSessionManager;

import storage.ActionLog;
import storage.ActionLogger;

import text.StringUtils;

/**
 * initializeWithFlags hands out the object stored in the static instance field. The public fields
 * are read and written directly, for example nalView by openNalView.
 */
public class AsdkImpl implements AuthService {
    /**
     * Set by initializeWithFlags and never reset in this class, so every later initialize call
     * returns the first object.
     */
    public static AsdkImpl instance = null;
    /**
     * Preference store for the feature config JSON, keyed by environment and client id.
     * saveConfigJson fetches it again if it is null.
     */
    public ConfigurationPref configPref;

    /**
     * Context given at construction. logout, getSessionTtl, the session checks and the analytics
     * set-up use it instead of a per-call argument.
     */
    public Context context;
    /**
     * Created by initializeDat. Every DAT read in this class goes through it, so it must exist
     * before any token, logout or biometric flow runs.
     */
    public DatSdkAgent datAgent;

    /**
     * Screen overrides passed to NALActivity. openNalView replaces them and getNalOverride returns
     * them.
     */
    public NalView nalView;

    private AppLifeCycle appLifeCycle;

    static {
        // Installed once when the class loads and applies to every error that reaches the RxJava
        // plugin handler, such as errors from subscriptions that have no error consumer.
        // UndeliverableException, raised when a stream has already ended, is only logged. Anything
        // else goes to the current thread's uncaught handler, and is dropped if that thread has
        // none.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException) {
                AsdkLog.e(throwable);
            } else {
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, throwable);
                }
            }
        });

    }

    /**
     * Only the exact code "en" maps to English. Every other value, including "EN" or "es", selects
     * Spanish, and the locale id is stored globally. A null language throws NullPointerException
     * at the equals call.
     */
    public static void setLanguage(final String language) {
            AppLocale appLocale = AppLocale.ENGLISH;
            if (language.equals("en")) {
                appLocale = AppLocale.ENGLISH;
            } else {
                appLocale = AppLocale.SPANISH;
            }
            RunTimeVariables.getInstance().setLanguage(appLocale.getId());
         }

    /**
     * Calls initializeWithFlags with isCdcScan false and isPreLoadDat true. Like
     * initializeWithFlags, it is synchronized on the class.
     */
    public static synchronized AuthService initialize(Context context, Environment environment,
                                                      String transId, Map<String, String> oauthParams)
            throws ASDKException {
        return initializeWithFlags(context, environment, transId, oauthParams, false, true);
    }

    /**
     * Checks input before touching shared state and reports MISSING_INPUT for the first missing
     * item, in this order: context, environment, blank transId, then null or empty oauthParams.
     * Synchronizing on the class stops two threads from both seeing a null instance and building
     * two objects.
     */
    public static synchronized AuthService initializeWithFlags(Context context, Environment environment, String transId, Map<String, String> oauthParams, boolean isCdcScan, boolean isPreLoadDat)
            throws ASDKException {
        if (context == null) {
            ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "Context is missing");
        } else if (environment == null) {
            ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "Environment is missing");
        } else if (StringUtils.isBlank(transId)) {
            ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "transId is missing");
        } else if (oauthParams == null || oauthParams.isEmpty()) {
            ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "oauthParams is missing");
        }

        // Runs on every call, so a later call can switch the environment name that cache keys are
        // built from, even though the existing instance is kept.
        if(!environment.name().equals(RunTimeVariables.getInstance().getEnvironment())){
            RunTimeVariables.getInstance().setEnvironment(environment.name());
        }
        // Only the first successful call builds the object. Later calls ignore their transId,
        // oauthParams, isCdcScan and isPreLoadDat.
        if (instance == null) {
            // The context provider is set up only when the instance is first created, before the
            // constructor, whose feature config read goes through the SDK prefs that need it.
            AsdkContextProvider.initializeContextIfNeeded(context);
            instance = new AsdkImpl(context, environment, transId, oauthParams, isCdcScan, isPreLoadDat);
        }
        return instance;
    }

    /**
     * Repeats the checks of initializeWithFlags, so direct calls are checked too. It also requires
     * that a client_id entry, when present, is not blank. A map without client_id is accepted and
     * leaves the stored client id null.
     */
    public AsdkImpl(Context context, Environment environment, String transId, Map<String, String> oauthParams, boolean isCdcScan, boolean isPreLoadDat) throws ASDKException {
        // With isCdcScan set, the exception factory gets the context before any check below runs.
        if (isCdcScan) {
            ASDKExceptionFactory.getInstance().setContext(context);
        }

        if (context == null) {
            ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "Context is missing");
        } else if (environment == null) {
            ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "Environment is missing");
        } else if (StringUtils.isBlank(transId)) {
            ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "transId is missing");
        } else if (oauthParams == null || oauthParams.isEmpty()) {
            ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "oauthParams is missing");
        } else {
            if (oauthParams.containsKey("client_id")) {
                if (StringUtils.isBlank(oauthParams.get("client_id"))) {
                    ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "client_id is missing in oauthParams");
                }

            }
        }

        this.context = context;

        // The previous default handler is captured first, so handleUncaughtCrash can pass each
        // crash on after logging it. The new handler serves every thread that has no handler of
        // its own.
        Thread.UncaughtExceptionHandler originalExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler((thread, exception) ->
                handleUncaughtCrash(context, originalExceptionHandler, thread, exception)
        );

        // Order matters from here. Client id and transId must be stored before setEnvironment and
        // loadFeatureConfig, whose cache key is built from environment and client id. They must
        // also be stored before initializeDat, which copies both into the DAT agent.
        configPref = ConfigurationPref.getInstance();
        RunTimeVariables.getInstance().setSdkVersion("10.0.56.1");
        RunTimeVariables.getInstance().setTransId(transId);
        RunTimeVariables.getInstance().setClientId(oauthParams.get("client_id"));
        setEnvironment(environment);
        loadFeatureConfig();
        FCMHandlerImpl.Companion.setEnvironmentName(environment.toString());
        // The initialized flag is set before the DAT agent exists, so anything that reads it
        // during initializeDat already sees true.
        RunTimeVariables.getInstance().setAgentInitialized(true);
        initializeDat(context, environment.name(), isCdcScan);

        // The prefetch is fire-and-forget: each result is only logged. The empty error consumers
        // drop failures, so a prefetch error never reaches the global RxJava handler.
        if (isPreLoadDat) {
            AsdkLog.d("Prefetching DAT");
            // When DAT is enabled, the enriched DAT stream is requested; otherwise the agent's
            // LDat is requested.
            if (isDatEnabled()) {
                getEnrichedDatStream().doOnNext(datPojo -> {
                    // Logs the DAT type and expiry of the payload in a month/day/year pattern. The
                    // requested type is always logged as EDat.
                    AsdkLog.d("Dat Type Requested:\n%s \nDat Type Received: %s: \nExpiry:%s", "EDat", DatUtils.getDatType(datPojo.getData()), new SimpleDateFormat("MM/dd/yyyy 'at' hh:mm:ss zz").format(DatUtils.getExpiryDate(datPojo.getData())));
                }).subscribe(datPojo -> { }, throwable -> { });

            } else {
                datAgent.getLDat().subscribe(dat -> AsdkLog.d("Received LDat"), throwable -> { });
            }
        } else {
            AsdkLog.d("Skipping DAT prefetch.");
        }

        if (nalView == null) {
            nalView = new NalView();
        }
    }

    /**
     * Records the crash as a session action under the fixed id MISSING_FLOW in the login flow. The
     * log is stamped with network or cached time and the actions with device time. Only
     * ASDKException from this logging is caught; after it is logged, the original handler still
     * receives the crash.
     */
    private void handleUncaughtCrash(Context context, Thread.UncaughtExceptionHandler originalExceptionHandler, Thread thread, Throwable exception) {
        try {
            SessionAction.Builder actionBuilder = new SessionAction.Builder();

            actionBuilder.addTimestamp("actionStartTime", Calendar.getInstance().getTimeInMillis())
                    .addCrashAction(exception, Calendar.getInstance().getTimeInMillis());

            String uuid = "MISSING_FLOW";
            ActionLog actionLog = newSessionBuilder(uuid, "login").build();
            actionLog.setTimestamp(NetworkTime.getInstance().getSystemOrCachedTime());
            ActionLogger.addCrashAction(actionLog, actionBuilder, exception, Calendar.getInstance().getTimeInMillis());

            // startAction and saveAction use the same id in this order, the same sequence
            // setBiometricEnabled uses.
            ActionLogger.startAction(context, uuid, actionLog);
            ActionLogger.saveAction(context, actionBuilder.build(), uuid);
        } catch (ASDKException asdkException) {
            AsdkLog.e(asdkException.getMessage());
        }
        originalExceptionHandler.uncaughtException(thread, exception);
    }

    /**
     * context must be an Activity, since it is cast for NalControllerImpl; an application context
     * fails with ClassCastException. The shared user is marked authenticated, with the stored
     * client id and the transId as session id. signUpAccessToken then runs with a null email
     * turned into an empty string, and each response goes to handleNalResponse.
     */
    private ObservableSource<AccessTokenResponse> startNalLogin(Context context, String email, Map<String, String> oauthParams, String dat) throws Exception {
        UserInfo userInfo = UserInfo.getInstance(context)
                .setClientId(RunTimeVariables.getInstance().getClientId())
                .setAuthenticated(true)
                .setSessionId(RunTimeVariables.getInstance().getTransId());
        NalControllerImpl nalController = new NalControllerImpl((Activity) context, userInfo);
        return nalController.signUpAccessToken(email != null ? email : "", dat, false, oauthParams).flatMap(nextResponse -> handleNalResponse(dat, nalController, oauthParams, email, nextResponse));
    }

    /**
     * Only starts NALActivity with the current nalView overrides and the Observable's emitter.
     * Nothing is emitted here, so the Observable from launchNalLogin can emit only through what
     * NALActivity does with that emitter.
     */
    private void openNalActivity(Context context, UserInfo userInfo, boolean isNotMeUser, Map<String, String> oauthParams, final Emitter emitter) throws Exception {
        AsdkLog.i("AsdkImpl: Opening the NALActivity");
        NALActivity.startNalActivity(context, userInfo, isNotMeUser, false, oauthParams, nalView, emitter);
    }

    /**
     * Moves on to the actions page only when there is no error description, the action is
     * non-empty and the code is 200. For example, a 200 with action X chains on. A 200 with an
     * error description, or a 401, is emitted as the final response.
     */
    private ObservableSource<AccessTokenResponse> handleNalResponse(final String dat, final NalControllerImpl nalController, final Map<String, String> oauthParams, final String email, AccessTokenResponse nalResponse) throws Exception {
        if (TextUtils.isEmpty(nalResponse.getErrorDescription()) && !TextUtils.isEmpty(nalResponse.getAction()) && nalResponse.getResponseCode() == 200) {
            String action = nalResponse.getAction();
            return chainNalResponse(dat, action, nalController, oauthParams, email);
        } else {
            return Observable.just(nalResponse);
        }
    }

    /**
     * On a successful DAT result, deletes the biometric template using the DAT, the shared user
     * and the session uuid from RasSessionManager. A failed result becomes an error with the
     * result's message, which logoutFlow passes to its error listener.
     */
    private ObservableSource<BioTemplateResult> deleteBioTemplate(Activity activity, BioLoginHelper bioLoginHelper, AuthResult authResult) throws Exception {
        String uuid = RasSessionManager.getInstance().getUuid(activity);
        if (authResult.isSuccess()) {

            return bioLoginHelper.deleteTemplate(authResult.getData(), UserInfo.getInstance(context), uuid, true, TemplateId.getBioTemplateDelete());
        } else {
            return Observable.error(new Throwable(authResult.getErrorMessage()));
        }
    }

    /**
     * Starts as a single empty string, which is what a failed DAT result emits. Only on success is
     * the remote configuration fetched, with each emitted value written by saveConfigJson.
     */
    private ObservableSource<String> requestConfig(Context context, AuthResult authResult) throws Exception {
        Observable<String> observableConfig = Observable.just("");
        if (authResult.isSuccess()) {
            String dat = authResult.getData();
            observableConfig = ConfigAgent.getInstance().getConfiguration(context, dat).doOnNext(this::saveConfigJson);
        }

        return observableConfig;
    }

    /**
     * Skips null or empty text, so a blank reply never replaces the stored config. Writes under
     * the same lowercased environment_clientid key that loadFeatureConfig reads, so the server
     * copy is used the next time feature flags are loaded.
     */
    private void saveConfigJson(String configuration) throws Exception {
        if (configuration != null && !configuration.isEmpty()) {
            if (configPref == null) configPref = ConfigurationPref.getInstance();

            RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
            String clientId = runTimeVariables.getClientId();
            String cacheKey = runTimeVariables.getEnvironment().toLowerCase() + "_" + (clientId == null ? "" : clientId.toLowerCase());
            configPref.writeString(cacheKey, configuration);
        }
    }

    /**
     * Copies feature flags from the preference cache into RunTimeVariables. The first time a key
     * is seen, the cache is seeded from the bundled default_feature_config.json. The key joins the
     * lowercased environment name and client id: environment PROD with client Abc gives prod_abc,
     * and a null client id gives prod_.
     */
    public final void loadFeatureConfig() {
        RunTimeVariables runTime = RunTimeVariables.getInstance();
        String clientId = runTime.getClientId();

        // The environment must already be stored. The constructor calls setEnvironment just before
        // this method, and logout runs after construction.
        String cacheKey = runTime.getEnvironment().toLowerCase() + "_" + (clientId == null ? "" : clientId.toLowerCase());
        String config = "";

        //Write default feature config if one does not exist
        if(!configPref.contains(cacheKey)) {
            // If the asset cannot be read, an empty string is still stored. Because the key then
            // exists, later calls do not try the asset again, and the flags keep their current
            // values.
            try {
                try (InputStream in = context.getResources().getAssets().open("default_feature_config.json")) {
                    // The buffer is sized by available(), and the loop keeps calling read into
                    // that same buffer until read returns -1.
                    byte[] buffer = new byte[in.available()];
                    while (in.read(buffer) != -1) ;
                    config = new String(buffer, StandardCharsets.UTF_8);
                }
            } catch (Exception ex) {
                AsdkLog.e(ex);
            }
            configPref.writeString(cacheKey, config);
        }

        //Load feature config
        config = configPref.readString(cacheKey, "");
        AsdkLog.v("Configuration for Client :%s", clientId);
        AsdkLog.dJson(config);

        // An empty config leaves every flag as it was. Parsing needs both featureconfig and its
        // nested remconfig object. If either is missing, getJSONObject throws before any flag is
        // set, and the catch below only logs.
        if (config != null && !config.isEmpty()) {
            try {
                JSONObject data = new JSONObject(config);
                JSONObject featureconfig = data.getJSONObject("featureconfig");
                JSONObject remconfig = featureconfig.getJSONObject("remconfig");
                // Each flag goes through readFeatureFlag, so a missing or unreadable key turns the
                // service on. For example, a config with no enable_face key enables BIO_FACE.
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.BIO_FACE, readFeatureFlag("enable_face", featureconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.BIO_FINGER_PRINT, readFeatureFlag("enable_fingerprint", featureconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.SIGN_UP, readFeatureFlag("enable_signup", featureconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.FALLBACK_LOGIN, readFeatureFlag("enable_fallback", featureconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.FORGOT_PASSWORD, readFeatureFlag("enable_forgotpassword", featureconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.NOT_ME, readFeatureFlag("enable_notme", featureconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.STAY_LOGIN, readFeatureFlag("enable_stayloggedin", featureconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.UNAUTHENTICATED_PAYMENT, readFeatureFlag("enable_unauthorizedpayment", featureconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.BIO, readFeatureFlag("enable_bio", featureconfig));
                RunTimeVariables runtimeVariables=RunTimeVariables.getInstance();
                // The TTL defaults to 86400 when the key is absent or not a number. getLong also
                // accepts a numeric string such as "3600".
                long popTokenTTLDefaultValue = 86400L;
                long popTokenTTL = popTokenTTLDefaultValue;
                if(featureconfig.has("popTokenTTL")){
                    try {
                        popTokenTTL = featureconfig.getLong("popTokenTTL");
                    } catch (JSONException ex) {
                        AsdkLog.e(ex);
                        popTokenTTL = popTokenTTLDefaultValue;
                    }
                }
                runtimeVariables.setPopTokenTTL(popTokenTTL);

                RunTimeVariables datRefreshRateRuntime=RunTimeVariables.getInstance();
                // The refresh rate defaults to 4, with the same fallback rules as the TTL above.
                // Zero or negative values are stored as given.
                long datRefreshRateDefaultValue = 4L;
                long datRefreshRate = datRefreshRateDefaultValue;
               if (featureconfig.has("dat_refresh_rate_in_hours")) {
                   try{
                       datRefreshRate = featureconfig.getLong("dat_refresh_rate_in_hours");
                   }
                   catch (JSONException ex)
                   {
                       AsdkLog.e(ex);
                       datRefreshRate = datRefreshRateDefaultValue;
                   }
                }
                datRefreshRateRuntime.setDatRefreshRate(datRefreshRate);

                // Unlike the other flags, a missing or unreadable enable_multi_carrier_token
                // leaves MULTI_CARRIER_TOKEN off.
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.MULTI_CARRIER_TOKEN, readFeatureFlag("enable_multi_carrier_token", featureconfig));
                // These flags come from the nested remconfig object and also default to on for
                // missing keys.
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_NSEEMAIL, readFeatureFlag("enable_nseemail", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_ACCESSTOKEN, readFeatureFlag("enable_accesstoken", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_BIOPUSH, readFeatureFlag("enable_biopush", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_FIRSTNAME, readFeatureFlag("enable_firstname", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_USERPROFILE, readFeatureFlag("enable_userprofile", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_AUTHCODE, readFeatureFlag("enable_authcode", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_SETBIOENABLED, readFeatureFlag("enable_setbioenabled", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_DATTAKEN, readFeatureFlag("enable_dattoken", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_CONFIGSERVICE, readFeatureFlag("enable_configservice", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_LOGOUT, readFeatureFlag("enable_logout", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_DATCERTIFICATE, readFeatureFlag("enable_datcertificate", remconfig));
                RunTimeVariables.getInstance().setConfigServiceEnabled(ConfigService.ENABLE_REM_UPDATE_PROFILE, readFeatureFlag("enable_updateprofile", remconfig));

            } catch (JSONException je) {
                AsdkLog.e(je.getMessage());
            }
        }
    }

    /**
     * Parses with Boolean.parseBoolean, so only "true" in any letter case gives true: "TRUE" is
     * true, while "yes" or "1" is false.
     */
    public static boolean readFeatureFlag(String feature, JSONObject featureconfig) {
        boolean result = true;
        if (featureconfig.has(feature)) {
            try {
                String featureValue = featureconfig.getString(feature);
                result = Boolean.parseBoolean(featureValue);
            } catch (JSONException e) {
                AsdkLog.e(e);
                //Unreadable value: every feature but enable_multi_carrier_token defaults to true
                result = !feature.equals("enable_multi_carrier_token");
            }
        } else {
            //Missing key: same default as for an unreadable value
            result = !feature.equals("enable_multi_carrier_token");
        }
        return result;
    }

    /**
     * Public and static, so it can change the global environment name at any time. A null
     * environment is reported as MISSING_INPUT and nothing is stored.
     */
    public static void setEnvironment(Environment environment) throws ASDKException {
        // Checking the Parameter data is Empty or null
        if (environment == null) {
            ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "Environment Parameter is Empty...");
        }else {
            AsdkLog.d("Initialize Environment from Asdk Wrapper");
            RunTimeVariables.getInstance().setEnvironment(environment.name());
        }
    }

    /**
     * Silent single step Authentication
     *
     * @param context     android application context
     * @param oauthParams params for login request
     * @return Accessstoken
     */
    public final Observable<AccessTokenResponse> requestSilentToken(Context context, Map<String, String> oauthParams, boolean notMeUser) {

        // The set-up below runs when this method is called, not when the Observable is subscribed.
        // One fresh UUID becomes the trace, launch and activation id, so all three carry the same
        // value for this attempt.
        UUID uuid = UUID.randomUUID();
        TraceId.getInstance().setTraceId(uuid);
        ConnectionSdk.setLaunchId(uuid.toString());
        // Analytics use the context stored at initialization, not the context argument.
        AnalyticsPrefs.init(this.context);
        ActivationId.getInstance().setActivationUuid(uuid);
        TmoAnalyticsSdk.initialize(this.context);
        // One AppLifeCycle observer is added, on the first call while lifecycle events are enabled.
        if (RunTimeVariables.getInstance().isLifeCycleEventsEnabled() && appLifeCycle == null) {
            appLifeCycle = new AppLifeCycle();
            ProcessLifecycleOwner.get()
                    .getLifecycle()
                    .addObserver(appLifeCycle);
        }
        // On subscription, one DAT result is pulled through DatTokenConsumer, and its value feeds
        // the silent token request. A failed DAT result becomes an error, which reaches the
        // doOnError below and is logged as a failed silent login.
        return Observable.<String>create(this::streamDatTokenDefault)
                .flatMap(dat -> {
                    TmoAnalytics.userLoginAttempt("Silent Login", "Access Token").build();
                    return RasSessionManager.getInstance().fetchAccessTokenForUser(context, oauthParams, null, null, dat);
                })
                .flatMap(silentLoginResponse -> handleSilentLoginResponse(context, oauthParams, notMeUser, silentLoginResponse))
                .doOnError(exp -> TmoAnalytics
                        .userLoginOutcome("Silent Login", "Access Token", false, DateUtils.getAdjustedTimeMillis())
                        .setLoginFailReason(ASDKExceptionFactory.getInstance().toMessage(exp))
                        .build()
                );
    }

    /**
     * A response without an access token is logged as a failed silent login, with a reason such as
     * code=401 and an empty msg line. It is not turned into an error: it still goes through the
     * steps below and is emitted or handed to NAL. The silent-login flag is set either way.
     */
    private ObservableSource<AccessTokenResponse> handleSilentLoginResponse(Context context, Map<String, String> oauthParams, boolean notMeUser, AccessTokenResponse accessTokenResp) throws Exception {
        if (accessTokenResp.getAccessToken() == null) {
            String errorDescription = "";
            if (accessTokenResp.getErrorDescription() != null && !accessTokenResp.getErrorDescription().isEmpty()) {
                errorDescription = accessTokenResp.getErrorDescription();
            }
            TmoAnalytics.userLoginOutcome("Silent Login", "Access Token", false, DateUtils.getAdjustedTimeMillis())
                    .setLoginFailReason("code=" + accessTokenResp.getResponseCode() + "\nmsg=" + errorDescription)
                    .build();
        } else {

            TmoAnalytics.userLoginOutcome("Silent Login", "Access Token", true, DateUtils.getAdjustedTimeMillis())
                    .build();

        }
        AndroidUtils.checkRebellionUser(accessTokenResp, null, RasPrefs.getInstance().readString("com.valsaro.userId", null), context);
        RunTimeVariables.getInstance().setSilentLogin(true);
        // A non-empty action opens NAL for it, with isNotMeUser false and the caller's notMeUser
        // deciding how the user is set up. Otherwise the response itself is emitted.
        String action = accessTokenResp.getAction();
        if (action != null && !TextUtils.isEmpty(action))
            return launchNalActions(context, oauthParams, false, notMeUser, action);
        else
            return Observable.just( accessTokenResp);

    }

    /**
     * Prepares the shared UserInfo when called and opens NALActivity for the action only on
     * subscription. With notMeUser, the user is marked unauthenticated with the not-me user id;
     * otherwise the stored user id is used and the user counts as authenticated. Each call gets a
     * new random session id and turns keep-me-logged-in off in both UserInfo and RunTimeVariables.
     * isNotMeUser is only passed on to the activity.
     */
    public final <T> Observable<T> launchNalActions(Context context, Map<String, String> oauthParams, boolean isNotMeUser, boolean notMeUser, String action) throws ASDKException {
        // Credentials are cleared when hasCredentials reports none, before the user is set up.
        if (!AuthCodeService.hasCredentials(context)) {
            AuthCodeService.clearCredentials();
        }
        RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
        runTimeVariables.setKeepMeLogin(false);
        UserInfo userInfo = UserInfo.getInstance(context);
        if (notMeUser) {
            userInfo.setKeepMeLogin(false)
                    .setClientId(RunTimeVariables.getInstance().getClientId())
                    .setAuthenticated(false)
                    .setUserId(runTimeVariables.getNotMeUserId())
                    .setSessionId(UUID.randomUUID().toString());
        } else {
            userInfo.setKeepMeLogin(false)
                    .setClientId(RunTimeVariables.getInstance().getClientId())
                    .setAuthenticated(true)
                    .setUserId(RasPrefs.getInstance().readString("com.valsaro.userId", null))
                    .setSessionId(UUID.randomUUID().toString());
        }
        return Observable.create(emitter -> openNalForActions(context, userInfo, isNotMeUser, action, oauthParams, emitter));

    }

    /**
     * Hands the emitter to NALActivity, which is then the only place this Observable can emit
     * from.
     */
    private void openNalForActions(Context context, UserInfo userInfo, boolean isNotMeUser, String action, Map<String, String> oauthParams, Emitter objectEmitter) throws Exception {
        AsdkLog.i("AsdkImpl: Opening the NALActivity to handle actions");
        NALActivity.startNalActivityForActions(context, userInfo, isNotMeUser, action, oauthParams, nalView, objectEmitter);
    }

    /**
     * Each round sends the action returned by the previous response. The loop stops once a response has an error, no
     * action, or a code other than 200.
     */
    public final Observable chainNalResponse(String dat, String action, NalControllerImpl nalController, Map<String, String> oauthParams, String email) {
        // Each element from showActionsPage is cast to ResultHolder<AccessTokenResponse>, so any
        // other type fails with ClassCastException inside the stream. The dat, oauthParams and
        // email stay the same in every round.
        return nalController.showActionsPage(dat, false, oauthParams, action, email)
                .flatMap(nalResponse -> handleNalActionResult(dat, action, nalController, oauthParams, email, (ResultHolder<AccessTokenResponse>) nalResponse));
    }

    /**
     * Uses the same stop rule as handleNalResponse, applied to the value inside the holder.
     * getValue is read three times and must not be null.
     */
    private ObservableSource<AccessTokenResponse> handleNalActionResult(String dat, String action, NalControllerImpl nalController, Map<String, String> oauthParams, String email, ResultHolder<AccessTokenResponse> nalResponse) throws Exception {
        if (TextUtils.isEmpty(nalResponse.getValue().getErrorDescription()) && !TextUtils.isEmpty(nalResponse.getValue().getAction()) && nalResponse.getValue().getResponseCode() == 200) {
            return chainNalResponse(dat, nalResponse.getValue().getAction(), nalController, oauthParams, email);
        } else {
            return Observable.just(nalResponse.getValue());
        }
    }

    /**
     * Silent single step sign-up
     *
     * @return observable which return access token response when subscribed
     */
    @Override
    public final Observable<AccessTokenResponse> refreshAccessToken(Context context, Map<String, String> oauthParams, String accessToken) {
        // oauthParams must not be null, since its toString runs before any check. The map is
        // stored in RunTimeVariables and then changed in place below.
        AsdkLog.d("requestAccessTokenSignUp is called:" + oauthParams.toString());
        RunTimeVariables.getInstance().setOauthParams(oauthParams);
        Observable<AccessTokenResponse> accessTokenResp;
        try {
            // The access_token log is started before the checks, so errors raised below are
            // recorded against it by handleSignUpError.
            ActionLogger.startAction(context, "access_token", newSessionBuilder("access_token", "login").setStatus("success").build());

            // An empty map is only logged, and the flow goes on. A null context is reported
            // through throwException, and any ASDKException this raises becomes an error
            // Observable through the catch.
            if (oauthParams.size() == 0) {
                ASDKExceptionFactory.getInstance().logException(ExceptionCode.MISSING_INPUT, "OauthParams is null or size is zero");
            } else if (context == null) {
                ASDKExceptionFactory.getInstance().throwException(ExceptionCode.MISSING_INPUT, "Context should not be null");
            }

            if (oauthParams.containsKey("language")) {
                setLanguage(oauthParams.get("language"));
            }
            // A caller's redirect_uri is kept, and a default is added only when it is absent.
            // display is always set to sdk, replacing any value passed in.
            if (!oauthParams.containsKey("redirect_uri")) {
                oauthParams.put("redirect_uri", "https://localhost");
            }
            oauthParams.put("display", "sdk");

            // Sign-up passes the accessToken argument to requestSignUpToken. No silent-session
            // check is made on this path.
            accessTokenResp = requestSignUpToken(context, oauthParams, accessToken);
        } catch (ASDKException e) {
            AsdkLog.e(e);
            accessTokenResp = Observable.error(e);
        }

        // The hooks run per subscription. An emitted response gets the logged session actions and
        // starts the config fetch. Any error, including one from the catch above, is saved under
        // access_token.
        return accessTokenResp
                .doOnNext(accessTokenResponse -> recordSignUpSession(context, accessTokenResponse))
                .doOnError(throwable -> handleSignUpError(context, throwable));

    }

    /**
     * Silent single step Authentication
     *
     * @param context     android application context
     * @param oauthParams params for login request
     * @return access token response  when subscribed
     */
    @Override
    public final Observable<AccessTokenResponse> requestAccessToken(Context context, Map<String, String> oauthParams) {
        // Prepares the map the same way as refreshAccessToken, except that a null context is only
        // logged here and the flow continues with it.
        AsdkLog.d("requestAccessToken is called:" + oauthParams.toString());
        RunTimeVariables.getInstance().setOauthParams(oauthParams);
        Observable<AccessTokenResponse> accessTokenResp;
        try {
            ActionLogger.startAction(context, "access_token", newSessionBuilder("access_token", "login").setStatus("success").build());

            if (oauthParams.size() == 0) {
                ASDKExceptionFactory.getInstance().logException(ExceptionCode.MISSING_INPUT, "OauthParams is null or size is zero");
            } else if (context == null) {
                ASDKExceptionFactory.getInstance().logException(ExceptionCode.MISSING_INPUT, "Context should not be null");
            }

            if (oauthParams.containsKey("language")) {
                setLanguage(oauthParams.get("language"));
            }
            if (!oauthParams.containsKey("redirect_uri")) {
                oauthParams.put("redirect_uri", "https://localhost");
            }
            oauthParams.put("display", "sdk");

            // Chooses silent or interactive login. A not-me user with a not-me session, or a
            // regular user with an auth-code session, gets a silent token. A not-me user without
            // that session has the not-me session cleared first. Any user without a session goes
            // to NAL login with isNotMeUser false.
            if (RunTimeVariables.getInstance().isNotMeUser()) {
                if (AuthCodeService.isNotMeSession()) {
                    accessTokenResp = requestSilentToken(context, oauthParams, true);
                } else {
                    AuthCodeService.clearNotMeSession();
                    accessTokenResp = launchNalLogin(context, oauthParams, false);
                }
            } else {
                if (AuthCodeService.hasAuthCodeSession(context)) {
                    accessTokenResp = requestSilentToken(context, oauthParams, false);
                } else {
                    accessTokenResp = launchNalLogin(context, oauthParams, false);
                }
            }
        } catch (ASDKException e) {
            AsdkLog.e(e);
            accessTokenResp = Observable.error(e);
        }

        // The record step also calls loadConfigService, so the first successful token response in
        // the process starts the remote config fetch.
        return accessTokenResp
                .doOnNext(accessTokenResponse -> recordAccessTokenSession(context, accessTokenResponse))
                .doOnError(throwable -> handleAccessTokenError(context, throwable));
    }

    /**
     * Turns the loading spinner off or on.
     *
     * @param isDisable true to turn the spinner off
     */
    @Override
    public final void setLoggingEnabled(boolean isDisable) {
        RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
        runTimeVariables.setTurnSpinnerOff(isDisable);
    }

    /**
     * openNalView is used to overriding NAL screens for client specific
     *
     * @param nalView nal view
     */
    @Override
    public final void openNalView(NalView nalView) {
        // Later NAL launches read this field, so the new overrides apply to screens opened after
        // the call. null is stored as is.
        this.nalView = nalView;
    }

    // A null display type is logged and stored as an empty one
    @Override
    public final void setDisplayType(String displayType) {
        // The IllegalArgumentException never leaves the method: it is caught on the spot and only
        // produces a log entry.
        if (displayType == null) {
            try {
                displayType = "";
                AsdkLog.e("agent setDisplayType error: valid display type required");
                throw new IllegalArgumentException("valid display type required");
            } catch (Exception e) {
                AsdkLog.e(e, "agent setDisplayType error: " + e.getStackTrace());
            }
        }
        RunTimeVariables.getInstance().setDisplayType(displayType);
    }


    /**
     * Logs the logout, sets the logout flag, clears the silent-login flag and reloads feature
     * flags, then decides whether a server call is needed at all.
     */
    @Override
    public final Observable<LogoutResponse> logout(Map<String, String> oAuthParams) {
        Observable<LogoutResponse> logoutResponseObservable;
        try {
            // Uses the stored context, not an argument; a null one is reported as NULL_VALUE.
            if (context == null) {
                ASDKExceptionFactory.getInstance().throwException(ExceptionCode.NULL_VALUE, "Context should not be null");
            }
            ActionLog actionLog = newSessionBuilder("logout", "login").setStatus("success").build();
            actionLog.setUserId(RasPrefs.getInstance().readString("com.valsaro.userId", null));
            ActionLogger.startAction(context, "logout", actionLog);

            RunTimeVariables.getInstance().setFromLogout(true);
            RunTimeVariables.getInstance().setSilentLogin(false);
            // Reloading here picks up any config that saveConfigJson stored since start-up.
            loadFeatureConfig();
            boolean isDatDefined;
            // Which session counts depends on the not-me state, the same split requestAccessToken
            // uses. With no session, logout succeeds locally with an empty list and makes no DAT
            // or network request.
            if (RunTimeVariables.getInstance().isNotMeUser()) {
                isDatDefined = AuthCodeService.isNotMeSession();
            } else {
                isDatDefined = AuthCodeService.hasAuthCodeSession(context);
            }
            if (!isDatDefined) {
                return Observable.just(new LogoutResponse(true, new ArrayList<>()));
            } else {
                // With a session, one DAT result is pulled through DatTokenConsumerAlt and sent
                // with the logout request. A failed DAT result becomes the Observable's error.
                logoutResponseObservable = Observable.<String>create(this::streamDatTokenAlt)
                        .flatMap(dat -> requestLogout(oAuthParams, dat));
            }
        } catch (ASDKException e) {
            AsdkLog.e(e);
            logoutResponseObservable = Observable.error(e);
        }
        return logoutResponseObservable;
    }

    private ObservableSource<LogoutResponse> requestLogout(Map<String, String> oAuthParams, String dat) throws Exception {
        return RasSessionManager.getInstance().logout(context, oAuthParams, dat);
    }

    /**
     * Builds a new DAT agent on each call, replacing the old one. Client id and transId come from
     * RunTimeVariables, so they must be stored first. isCdcScan sets whether the agent may read
     * logs.
     */
    public final void initializeDat(Context context, String environment, boolean isCdcScan) throws ASDKException {
        AsdkLog.d("Initialize DAT from Asdk Wrapper");
        isAuthenticated();

        datAgent = new DatSdkAgentOldImpl.DatAgentBuilder()
                .setClientId(RunTimeVariables.getInstance().getClientId())
                .setContext(context)
                .setEnvironment(environment)
                .setTransId(RunTimeVariables.getInstance().getTransId())
                .setCanReadLogs(isCdcScan)
                .build();
    }

    /**
     * Any exception while reading the user is logged and counted as no valid session.
     */
    @Override
    public final boolean isSessionValid() {
        try {
            UserInfo userInfo = UserInfo.getInstance(context);
            return userInfo.isSessionActive();
        } catch (Exception e) {
            AsdkLog.e(e);
            return false;
        }

    }

    @Override
    public final AccessToken getAccessToken() throws ASDKException {
        return RasSessionManager.getInstance().getAccessToken(context);
    }


    /**
     * As with isSessionValid, a failure while reading UserInfo gives false instead of an
     * exception.
     */
    @Override
    public final boolean isAuthenticated() {
        try {
            return UserInfo.getInstance(context).isLoggedIn();
        } catch (Exception e) {
            AsdkLog.e(e);
            return false;
        }
    }

    /**
     * The constructor uses this to choose between the enriched DAT prefetch and the LDat prefetch.
     */
    public final boolean isDatEnabled() {
        return DatUtils.isDatEnabled(context);
    }

    /**
     * These getters need datAgent, which exists only after initializeDat. Each returns the agent's
     * stream without subscribing to it.
     */
    public final Observable<AuthResult> getEnrichedDatStream() {
        return datAgent.getEnrichedDat();
    }

    @Override
    public final Observable<AuthResult> getDat() {
        return datAgent.getDat();
    }

    @Keep
    public NalView getNalOverride() {
        return nalView;
    }

    /**
     * Writes a set_bio_enabled action log marked success and a session action whose actionValue is
     * the text true or false. It then saves the log with the current DAT, which may be null, and
     * only after all that stores the flag. If any of this logging throws ASDKException, the flag
     * is left unchanged.
     */
    @Override
    public final void setBiometricEnabled(boolean isBioEnabled) {
        try {
            ActionLog actionLog = new ActionLog.ActionLogBuilder()
                    .setAction("set_bio_enabled")
                    .setFlow("login")
                    .setOauthParams(RunTimeVariables.getInstance().getOauthParams())
                    .build();
            ActionLogger.startAction(context, "set_bio_enabled", actionLog);
            ActionLogger.getActionLog("set_bio_enabled").setStatus("success");
            SessionAction actionName = new SessionAction.Builder()
                    .addExtraAction(new Pair<>("actionName", "set_bio_enabled"), new Pair<>("actionValue", "" + isBioEnabled))
                    .addTimestamp("actionStartTime", NetworkTime.getInstance().getSystemOrCachedTime())
                    .build();
            ActionLogger.saveAction(context, actionName, "set_bio_enabled");
            String token = getCurrentDatToken();
            ActionLogger.saveLog(context, actionLog, token, "set_bio_enabled");
            UserInfo.getInstance(context).setBioEnabled(isBioEnabled);
        } catch (ASDKException asdkException) {
            AsdkLog.e(asdkException.getMessage());
        }

    }

    /**
     * Each subscription fetches one DAT through requestDatToken. The accessToken argument goes
     * into the email position of startNalLogin, where null becomes an empty string, and context
     * must be an Activity.
     */
    public final Observable<AccessTokenResponse> requestSignUpToken(Context context, Map<String, String> oauthParams, String accessToken) {

        return requestDatToken().flatMap(dat -> startNalLogin(context, accessToken, oauthParams, dat));
    }

    /**
     * Runs logoutFlow with true, so the DAT, network-time and signing prefs are cleared along with
     * the session data.
     */
    @Override
    public final void startAuthentication(Activity activity, AuthSuccessListener successListener, AuthErrorListener errorListener) {
        logoutFlow(activity, successListener, errorListener, true);
    }


    /**
     * When online with a logged-in user, the biometric template is deleted through
     * fetchSessionData, and local state is cleared only after that emits. A failure reaches
     * errorListener with the error's message. When offline or logged out, the user fields are
     * blanked and session data cleared at once. Success is reported even if the clearing logs an
     * ASDKException.
     */
    public final void logoutFlow(Activity activity, AuthSuccessListener successListener, AuthService.AuthErrorListener errorListener, boolean turnSpinnerOff) {
        try {
            if (NetworkUtils.isNetworkAvailable() && UserInfo.getInstance(activity).isLoggedIn()) {
                // fetchSessionData receives null here, which also sets the stored oauth params to
                // null.
                fetchSessionData(activity, null).subscribe(template -> clearLoginState(turnSpinnerOff, successListener, template), throwable -> errorListener.onError(new ASDKException(throwable.getMessage())));
            } else {
                try {
                    // Resets the shared user through the stored context, not the activity
                    // argument.
                    UserInfo.getInstance(context)
                            .setToken("")
                            .setRemembered(false)
                            .setUserId("")
                            .setAuthenticated(true)
                            .setEmail("")
                            .setFirstName("")
                            .setKeepMeLogin(false)
                            .setFaceEnabled(false);
                    clearAllSessionData(turnSpinnerOff);
                } catch (ASDKException e) {
                    AsdkLog.e(e);
                }
                successListener.onSuccess();
            }
        } catch (ASDKException e) {
            errorListener.onError(e);
        }
    }

    /**
     * Runs after fetchSessionData emits. The user is reset and session data cleared, with turnOn
     * taken from the caller's spinner flag. Success is reported even if the clearing throws
     * ASDKException.
     */
    private void clearLoginState(boolean turnOn, AuthSuccessListener successListener, BioTemplateResult bioTemplateResult) throws Exception {
        try {
            UserInfo.getInstance(context)
                    .setToken("")
                    .setRemembered(false)
                    .setUserId("")
                    .setAuthenticated(true)
                    .setEmail("")
                    .setFirstName("")
                    .setKeepMeLogin(false)
                    .setFaceEnabled(false);
            clearAllSessionData(turnOn);
        } catch (ASDKException e) {
            AsdkLog.e(e);
        }
        successListener.onSuccess();
    }

    /**
     * Stores oauthParams and starts the access_token log. It then chains a biometric token
     * request, the first DAT result and the biometric login. take(1) limits the login to one DAT
     * result per subscription.
     */
    @Override
    public final Observable<AccessTokenResponse> loginInActivity(Activity activity, Map<String, String> oauthParams)
            throws ASDKException {
        RunTimeVariables.getInstance().setOauthParams(oauthParams);
        BioLoginHelper bioLoginHelper = BioLoginHelper.create(activity);
        ActionLogger.startAction(activity, "access_token", newSessionBuilder("access_token", "login").build());
        return bioLoginHelper.requestToken().flatMap(token -> fetchDatStream(token))
                .take(1).flatMap(authResult -> startBioLoginFlow(bioLoginHelper, activity, authResult));
    }

    @Override
    public final boolean isDorroTroAvailable() {
        return BasUtils.hasBiometricEnrolled();
    }

    /**
     * take(1) keeps one DAT result, so one template deletion is tried per subscription. The given
     * oauthParams replace the stored ones.
     */
    @Override
    public final Observable<BioTemplateResult> fetchSessionData(Activity activity, Map<String, String> oauthParams) throws ASDKException {
        RunTimeVariables.getInstance().setOauthParams(oauthParams);
        BioLoginHelper bioLoginHelper = BioLoginHelper.create(activity);
        return datAgent.getDatForASDK().take(1).flatMap(authResult -> deleteBioTemplate(activity, bioLoginHelper, authResult));
    }

    /**
     * Forwards the first DAT result to the create emitter: the data on success, otherwise an error
     * with the result's message. The emitter drops onComplete after onError, so the stream ends
     * only once. An error from getDatForASDK itself has no consumer here, so it goes to the RxJava
     * plugin handler from the static block, not to this emitter.
     */
    private void streamDatToken(Emitter emitter) throws Exception {
        datAgent.getDatForASDK()
                .take(1)
                .subscribe(authResult -> {
                    AsdkLog.d("AsdkImpl: DAT Token received");
                    if (authResult.isSuccess()) {
                        String currentDat = authResult.getData();
                        emitter.onNext(currentDat);
                    } else {
                        emitter.onError(new Throwable(authResult.getErrorMessage()));
                    }
                    emitter.onComplete();
                });
    }

    /**
     * Same forwarding as streamDatToken, done by DatTokenConsumer; requestSilentToken uses it.
     */
    private void streamDatTokenDefault(ObservableEmitter emitter) throws Exception {
        datAgent.getDatForASDK()
                .take(1)
                .subscribe(new DatTokenConsumer(emitter));
    }

    /**
     * Same forwarding again, through DatTokenConsumerAlt; logout uses it.
     */
    private void streamDatTokenAlt(ObservableEmitter emitter) throws Exception {
        datAgent.getDatForASDK()
                .take(1)
                .subscribe(new DatTokenConsumerAlt(emitter));
    }

    /**
     * Sets the shared user as authenticated, with the stored user id, a new random session id and
     * keep-me-logged-in off. NAL login opens only when the returned Observable is subscribed.
     * isNotMeUser is only passed on to the activity, and requestAccessToken always passes false.
     */
    public final <T> Observable<T> launchNalLogin(Context context, Map<String, String> oauthParams, boolean isNotMeUser) throws ASDKException {
        if (!AuthCodeService.hasCredentials(context)) {
            AuthCodeService.clearCredentials();
        }
        UserInfo userInfo = UserInfo.getInstance(context);
        userInfo.setKeepMeLogin(false)
                .setClientId(RunTimeVariables.getInstance().getClientId())
                .setAuthenticated(true)
                .setUserId(RasPrefs.getInstance().readString("com.valsaro.userId", null))
                .setSessionId(UUID.randomUUID().toString());
        RunTimeVariables.getInstance().setKeepMeLogin(false);
        return Observable.create(emitter -> openNalActivity(context, userInfo, isNotMeUser, oauthParams, emitter));
    }

    /**
     * Fills each action log with the stored oauth params, user id, session TTL and transId.
     * Callers add fields such as status. The user id is null when none is stored.
     */
    public final ActionLog.ActionLogBuilder newSessionBuilder(String action, String flow) throws ASDKException {
        return new ActionLog.ActionLogBuilder()
                .setAction(action)
                .setOauthParams(RunTimeVariables.getInstance().getOauthParams())
                .setFlow(flow)
                .setUserId(RasPrefs.getInstance().readString("com.valsaro.userId", null))
                .setSessionTtl(getSessionTtl())
                .setTransId(RunTimeVariables.getInstance().getTransId());
    }

    /**
     * Returns null when no TTL is stored. Otherwise the stored text is parsed with the context and
     * the result turned back into text by joining it to an empty string.
     */
    public final String getSessionTtl() {
        String sessionTtl = RasPrefs.getInstance().readString("com.valsaro.rassdk_session_ttl", null);
        if (sessionTtl != null) {
            return "" + AuthCodeService.parseSessionTtl(context, sessionTtl);
        } else {
            return sessionTtl;
        }
    }

    /**
     * Cold source: each subscription asks the agent for a fresh DAT result through streamDatToken.
     */
    public final Observable<String> requestDatToken() {
        return Observable.create(this::streamDatToken);
    }

    /**
     * Returns null when the agent throws ASDKException, so log saving continues without a DAT.
     */
    public final String getCurrentDatToken() {
        String dat = null;
        try {
            dat = datAgent.getCurrentDat();
        } catch (ASDKException e) {
            AsdkLog.e(e);
        }
        return dat;
    }

    private ObservableSource<AuthResult> fetchDatStream(String token) throws Exception {
        return datAgent.getDatForASDK();
    }

    /**
     * Return Observable which json when subscribed (which gets registered with this request )
     */
    @Override
    public final Observable<String> revokeToken(Context context, String validRefreshToken, String revokeReason) {
        // doFinally runs UserProfileUpdater once the revoke stream completes, fails or is
        // disposed, passing the revoke reason as its token. The transId stored at start-up is sent
        // with the request.
        return TokenRevoker
                .getInstance(context)
                .revoke(RunTimeVariables.getInstance().getTransId(), validRefreshToken, revokeReason)
                .doFinally(new UserProfileUpdater(context, revokeReason));
    }

    /**
     * Expects startAction to have registered a log under apiType. The error is saved as a session
     * action stamped with network or cached time, or 0 when no time is available, and the log is
     * saved with the current DAT.
     */
    public final void recordSessionError(Throwable throwable, Context context, String apiType) throws ASDKException {
        ActionLog actionLog = ActionLogger.getActionLog(apiType);
        actionLog.setSessionTtl(getSessionTtl());
        SessionAction.Builder actionBuilder = new SessionAction.Builder();
        long ts = 0;
        try {
            ts = NetworkTime.getInstance().getSystemOrCachedTime();
        } catch (CustomException.TimeNotAvailableException e) {
            AsdkLog.e("NetworkTime error" + e.getMessage());
        }
        ActionLogger.addErrorAction(actionBuilder, throwable, ts, apiType);
        SessionAction sessionAction = actionBuilder.build();
        ActionLogger.saveAction(context, sessionAction, apiType);
        ActionLogger.saveLog(context, actionLog, getCurrentDatToken(), apiType);
    }

    /**
     * On a successful DAT result, resets the shared user the same way launchNalLogin does and
     * starts the biometric login with RasSessionManager's session id and uuid for the activity. A
     * failed result becomes an error with its message.
     */
    private ObservableSource<AccessTokenResponse> startBioLoginFlow(BioLoginHelper bioLoginHelper, Activity activity, AuthResult authResult) throws Exception {
        if (authResult.isSuccess()) {
            UserInfo userInfo = UserInfo.getInstance(context);
            userInfo.setKeepMeLogin(false)
                    .setClientId(RunTimeVariables.getInstance().getClientId())
                    .setAuthenticated(true)
                    .setUserId(RasPrefs.getInstance().readString("com.valsaro.userId", null))
                    .setSessionId(UUID.randomUUID().toString());
            return bioLoginHelper.login(userInfo, RasSessionManager.getInstance().getSessionId(activity),
                    RasSessionManager.getInstance().getUuid(activity), authResult.getData(), false);
        } else {
            return Observable.error(new Throwable(authResult.getErrorMessage()));
        }

    }

    /**
     * RAS prefs, forgot-password prefs and cookies are always cleared, and turnOn also clears DAT,
     * network-time and signing prefs. An exception from any step propagates and skips the steps
     * after it.
     */
    public static void clearAllSessionData(boolean turnOn) throws ASDKException {
        RasPrefs.getInstance().clear();
        ForgotPasswordPrefs.getOrCreate().clear();
        if (turnOn) {
            DATPrefs.getInstance().clear();
            NetworkTimePrefs.getInstance().clear();
            PopSigningPrefs.getInstance().clear();
        }
        clearCookies();
    }

    /**
     * Cookie removal runs asynchronously, and its callback only logs whether any cookies were
     * removed. An AndroidRuntimeException is rethrown as ASDKException with its message, or with a
     * fixed text when the message is null.
     */
    private static void clearCookies() throws ASDKException {
        try {
            CookieManager.getInstance().removeAllCookies(result -> AsdkLog.d(String.format("CookieManager cookies %s been cleared", (Boolean.TRUE.equals(result) ? "have" : "have not"))));
        } catch (AndroidRuntimeException runtimeException) {
            throw new ASDKException(runtimeException.getMessage() == null ? "Failure to clear cookies error." : runtimeException.getMessage());
        }
    }
    /**
     * Runs for each emitted token response. Any session actions logged under access_token replace
     * those on the response; with none logged, the response keeps its own list. The log is then
     * saved with TTL, user id and DAT, and the one-time config fetch is started.
     */
    private void recordAccessTokenSession(Context context, AccessTokenResponse accessTokenResp) throws Exception {
        List<SessionAction> sessionActions = ActionLogger.getSessionActions("access_token");
        ActionLog actionLog = ActionLogger.getActionLog("access_token");
        if (!sessionActions.isEmpty()) {
            accessTokenResp.getSessionActions().clear();
            accessTokenResp.getSessionActions().addAll(sessionActions);
        }
        actionLog.setSessionTtl(getSessionTtl());
        actionLog.setUserId(RasPrefs.getInstance().readString("com.valsaro.userId", null));
        ActionLogger.saveLog(context, actionLog, getCurrentDatToken(), "access_token");
        loadConfigService(context);
    }

    /**
     * The called flag is set as soon as the request starts, not when it succeeds, so a failed
     * fetch is not retried while the flag stays true. The subscription has no error consumer, so a
     * failure reaches the RxJava plugin handler from the static block.
     */
    public final void loadConfigService(Context context) throws ASDKException {

        if (!RunTimeVariables.getInstance().isConfigServiceCalled()) {
            datAgent.getDatForASDK()
                    .take(1)
                    .flatMap(authResult -> requestConfig(context, authResult))
                    .ignoreElements()
                    .subscribe();
            RunTimeVariables.getInstance().setConfigServiceCalled(true);
        }
    }

    /**
     * Same steps as recordAccessTokenSession, used on the sign-up path.
     */
    private void recordSignUpSession(Context context, AccessTokenResponse accessTokenResp) throws Exception {
        List<SessionAction> sessionActions = ActionLogger.getSessionActions("access_token");
        ActionLog actionLog = ActionLogger.getActionLog("access_token");
        if (!sessionActions.isEmpty()) {
            accessTokenResp.getSessionActions().clear();
            accessTokenResp.getSessionActions().addAll(sessionActions);
        }
        actionLog.setSessionTtl(getSessionTtl());
        actionLog.setUserId(RasPrefs.getInstance().readString("com.valsaro.userId", null));
        ActionLogger.saveLog(context, actionLog, getCurrentDatToken(), "access_token");
        loadConfigService(context);

    }

    /**
     * Errors are recorded under access_token, the id that the token flows start their log with.
     */
    private void handleAccessTokenError(Context context, Throwable throwable) throws Exception {
        recordSessionError(throwable, context, "access_token");
    }

    /**
     * Records under the same access_token id as handleAccessTokenError.
     */
    private void handleSignUpError(Context context, Throwable throwable) throws Exception {
        recordSessionError(throwable, context, "access_token");
    }


    /**
     * Switches the SDK to the second client id: every later request carries it as client_id.
     */
    @Override
    public final void setClientId2(String useClient2) {
        // Only the runtime client id changes. Feature flags stay as loaded for the old key until
        // loadFeatureConfig runs again, as it does in logout.
        RunTimeVariables.getInstance().setClientId(useClient2);
    }
}
