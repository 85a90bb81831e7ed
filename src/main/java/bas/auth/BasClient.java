/*
 * Holds one activity's context, network helpers, preferences, DorroTro instance and the list of
 * recorded session actions, which the chain and handler classes reach through their client
 * reference. Static helpers parse UAF server responses, build the OAuth params object and the
 * token header, decode logged DorroTro output and install a process-wide RxJava error handler.
 * getEnvironmentEndpoint resolves endpoint keys for the current environment.
 */
package bas.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.valsaro.bassdk.dorrotro.DorroTro;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.networkhandler.operations.NetworkCallable;
import com.valsaro.popsigning.PopImpl;
import com.valsaro.ras.utils.RasPrefs;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import asdkcore.ASDKExceptionFactory;

/**
 * Shared state and helpers for the Bas endpoints.
 */
public final class BasClient {

    /**
     * Built once, when the class is initialized, by appending the OS release string to "android ";
     * sent as the platform field of request bodies.
     */
    public static final String PLATFORM = "android " + Build.VERSION.RELEASE;

    /**
     * Application Context.
     */
    
    public final Context context;
    /**
     * The Activity this client was created for.
     */
    public final Activity activity;
    /**
     * DorroTro client used to process FIDO messages.
     */
     public DorroTro dorroTro;
    /**
     * The SessionActions recorded by this client.
     */
     public final ArrayList<SessionAction> sessionActions = new ArrayList<>();

     public final NetworkTime networkTime;
     public final RunTimeVariables runTimeVariables;
     public final NetworkCallable networkCallable;
     public final RasPrefs rasPrefs;

    /**
     * Creates the client and its dependencies for the given activity.
     */
     public BasClient(Activity activity) throws ASDKException {
        // Fails before any field is set; the context stored below is the application context, not
        // the activity.
        if (activity == null) {
            throw ASDKExceptionFactory.getInstance().createInternalException(ExceptionCode.NULL_VALUE,
                    "Context is missing");
        }

        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.networkTime = NetworkTime.getInstance();
        this.runTimeVariables = RunTimeVariables.getInstance();
        this.networkCallable = new NetworkCallable();
        this.rasPrefs = RasPrefs.getInstance();
    }


    /**
     * Returns the message of a server response whose statusCode is 4000 or 4430, so
     * {"statusCode":"4430","message":"m"} returns "m". Every other outcome throws: a non-empty
     * error_description, a missing or other statusCode, or unparsable JSON.
     */
    public static String extractFidoMessage(String response)
            throws ASDKException {
        try {
            JSONObject res = new JSONObject(response);
            // An empty error_description does not fail here, and the status code check below still
            // applies.
            if (res.has("error_description")) {
                String message = res.getString("error_description");
                if (!message.isEmpty()) {
                    throw ASDKExceptionFactory.getInstance().create(ExceptionCode.BIO_NOT_REGISTERED, message);
                }
            }
            // optString turns a non-string statusCode, such as the number 4000, into its string
            // form, so it still matches the cases.
            String statusCode = res.optString("statusCode", "0");
            AsdkLog.d("UAF statusCode: %s", statusCode);
            switch (statusCode) {
                case "4000":
                case "4430":
                    // A missing message key makes getString throw JSONException, which the catch
                    // turns into a PARSE error.
                    return res.getString("message");
                // "0" is also the fallback when the response has no statusCode
                case "0":
                    throw ASDKExceptionFactory.getInstance().create(ExceptionCode.BIO_NOT_REGISTERED,
                            "Unable to parse statusCode from response: " + response);
                default:
                    throw ASDKExceptionFactory.getInstance().create(ExceptionCode.BIO_NOT_REGISTERED,
                            "uaf server error: "+ statusCode);
            }
        } catch (JSONException e) {
            AsdkLog.e(e);
            throw ASDKExceptionFactory.getInstance().createInternalException(ExceptionCode.PARSE,
                    ASDKExceptionFactory.getInstance().describe(e));
        }
    }

    /**
     * A new PopImpl is created on each call with the current pop token TTL from RunTimeVariables.
     */
    public static String buildPopToken(HashMap headerMap, String body) throws Exception {
        return new PopImpl(RunTimeVariables.getInstance().getPopTokenTTL())
                .signPostWithPop(headerMap, body);
    }

    /**
     * Copies the listed keys from the runtime OAuth params and adds the current language. A key
     * missing from the map yields null, and put with a null value leaves that key out instead of
     * failing.
     */
    public static JSONObject buildOauthParams() throws ASDKException {
        JSONObject jsonObject = new JSONObject();
        Map<String, String> oauthParams = RunTimeVariables.getInstance().getOauthParams();
        try {
            jsonObject.put("client_id", oauthParams.get("client_id"));
            jsonObject.put("access_type", oauthParams.get("access_type"));
            jsonObject.put("approval_prompt", oauthParams.get("approval_prompt"));
            jsonObject.put("response_selection", oauthParams.get("response_selection"));
            jsonObject.put("display", oauthParams.get("display"));
            jsonObject.put("scope", oauthParams.get("scope"));
            jsonObject.put("response_type", oauthParams.get("response_type"));
            jsonObject.put("language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
            jsonObject.put("redirect_uri", oauthParams.get("redirect_uri"));
            jsonObject.put("state", oauthParams.get("state"));
            jsonObject.put("re_auth", oauthParams.get("re_auth"));


        } catch (JSONException e) {
            AsdkLog.e(e);
            throw ASDKExceptionFactory.getInstance().createInternalException(ExceptionCode.MISSING_INPUT,
                    "Required keys are missing in oauth params");
        }
        return jsonObject;
    }

    /**
     * Logs the raw value, then Base64-decodes it and logs the result as indented JSON. Decoded
     * text that is not a JSON object throws a PARSE error, while null or empty input is only
     * logged as empty.
     */
    public static void logDorroTroResponse(String marker, String decode) throws ASDKException {
        if (decode != null && decode.length() > 0) {
            AsdkLog.d("%s : %s", marker, decode);
            try {
                String log = new String(Base64.decode(decode.getBytes(), Base64.DEFAULT));
                AsdkLog.d("DORROTRO %s : %s", marker, new JSONObject(log).toString(4));
            } catch (JSONException mjs) {
                AsdkLog.e(mjs, "%s : unexpected JSON can't be parsed", marker);
                throw ASDKExceptionFactory.getInstance().createInternalException(ExceptionCode.PARSE,
                        ASDKExceptionFactory.getInstance().describe(mjs));
            }
        } else {
            AsdkLog.d("DORROTRO %s : empty", marker);
        }
    }

     /**
      * Replaces the global RxJava error handler; each call installs a new one, so the last call
      * wins.
      */
     public static void installRxErrorHandler(){
        RxJavaPlugins.setErrorHandler(throwable -> {
            // Undeliverable errors, which RxJava reports when a stream can no longer deliver
            // onError, are only logged.
            if (throwable instanceof UndeliverableException) {
                AsdkLog.e(throwable);
            } else {
                // Other errors go to the current thread's uncaught handler if one is set; with
                // none set, they are dropped.
                final Thread.UncaughtExceptionHandler currentHandler =
                        Thread.currentThread().getUncaughtExceptionHandler();
                if (currentHandler != null) {
                    currentHandler.uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    /**
     * Retrieves the configured endpoint for the given key from the Environment Sdk
     */
    public final String getEnvironmentEndpoint(String api) throws ASDKException {
        // The environment is read from the runtime variables on each call, so a change takes
        // effect on the next lookup.
        return EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(runTimeVariables.getEnvironment(), api);
    }

    /**
     * Extracts the FIDO message from a finish response and passes it to DORROTRO
     * without expecting a response; DORROTRO errors are only logged.
     */
    public final void finishFidoMessage(String fidoMessage) throws ASDKException {
        AsdkLog.i("updateFidoMessageForFinish: " + fidoMessage);
        // extractFidoMessage throws for any unusable response; only DorroTro's own errors are
        // swallowed below.
        fidoMessage = extractFidoMessage(fidoMessage);
        if (fidoMessage != null) {
            try {
                // Requires dorroTro to have been assigned, since the constructor leaves it null;
                // this command mode asks DorroTro for no response.
                dorroTro.processCommand(DorroTro.CommandMode.WITHOUT_RESPONSE, fidoMessage);
            } catch (ASDKException nne) {
                AsdkLog.d(nne);
            }
        }
    }


}
