package app.ras;

import android.content.Context;
import android.os.Build;
import com.valsaro.commonssdk.models.AccessToken;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCode;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.networkhandler.operations.NetworkCallable;
import com.valsaro.ras.utils.RasPrefs;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;
import app.ras.session.AccessTokenRequestFunction;
import app.ras.session.AuthCodeRequestFunction;
import io.reactivex.Observable;

/**
 * The state the RAS request chain shares between its steps: the network call objects of the
 * access-token, auth-code and logout requests, the session action being built for the current
 * request and the actions collected so far, the prefs holding the session, and the body builder.
 */
public class RasRequestState {
    public RasPrefs prefs;
    public NetworkTime networkTime = NetworkTime.getInstance();
    /** The action of the request in flight; each request replaces it with a fresh builder. */
    public SessionAction.Builder actionBuilder = new SessionAction.Builder();
    public final List<SessionAction> actions = new ArrayList<>();
    public String flowName = "login";
    public final NetworkCallable<Response> accessTokenRequest = new NetworkCallable<>();
    public final NetworkCallable<Response> authCodeRequest = new NetworkCallable<>();
    public final NetworkCallable<Response> logoutRequest = new NetworkCallable<>();

    /**
     * The JSON body of a token or logout call: the stored (or "not me") session, trans_id, client_id
     * and platform, then the caller's params (which override same-named fields). A token call also
     * carries the credentials when given and the device flags as "true"/"false" strings.
     */
    public String buildBody(Map params, String userId, String password, Context context, boolean isLogout)
            throws JSONException {
        RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
        if (prefs == null) {
            prefs = RasPrefs.getInstance();
        }
        JSONObject body = new JSONObject();
        String sessionId = runTimeVariables.isNotMeUser()
                ? runTimeVariables.getNotMeSessionId()
                : prefs.readString(RasPrefs.SESSION_ID, null);
        if (sessionId != null && !sessionId.isEmpty()) {
            body.put("sso_session_id", sessionId);
        }
        body.put("trans_id", runTimeVariables.getTransId());
        body.put("client_id", runTimeVariables.getClientId());
        if (!isLogout) {
            body.put("platform", "android " + Build.VERSION.RELEASE);
            if (userId != null && !userId.isEmpty()) {
                body.put("user_id", userId);
            }
            if (password != null && !password.isEmpty()) {
                body.put("password", password);
                body.put("keep_me_logged_in", runTimeVariables.isKeepMeLogin());
            }
            body.put("isDeviceBioEnrolled", String.valueOf(BasUtils.hasBiometricEnrolled()));
            body.put("isDeviceBioCapable", String.valueOf(BasUtils.isBiometricCapable()));
            body.put("isDeviceBioRegistered", String.valueOf(prefs.readBoolean(RasPrefs.IS_BAS_REGISTERED)));
            body.put("isPushNotificationsEnabled", String.valueOf(DeviceInfo.isPushNotificationsEnabled(context)));
        }
        if (params != null) {
            for (Object item : params.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                body.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return body.toString();
    }

    /**
     * Asks for an access token with the stored session (no credentials) and waits for the answer.
     * refresh has no other effect: the token is always fetched anew.
     */
    public AccessToken requestAccessToken(Context context, boolean refresh) throws com.valsaro.exceptionhandlersdk.exception.ASDKException {
        String dat = currentDat();
        Map<String, String> params = RunTimeVariables.getInstance().getOauthParams();
        AccessTokenResponse response = (AccessTokenResponse) Observable.create(new AccessTokenRequest(this, context, params, dat, null, null))
                .flatMap(new AccessTokenRequestFunction(this, "access_token", null, dat, context))
                .blockingFirst();
        return response.getAccessToken();
    }

    /** Asks for an auth code with the stored session (no credentials) and waits for the answer. */
    public AuthCode requestAuthCode(Context context) throws com.valsaro.exceptionhandlersdk.exception.ASDKException {
        String dat = currentDat();
        Map<String, String> params = RunTimeVariables.getInstance().getOauthParams();
        AuthCodeResponse response = (AuthCodeResponse) Observable.create(new AuthCodeRequest(this, context, params, dat, null, null))
                .flatMap(new AuthCodeRequestFunction(this, "auth_code", null, context))
                .blockingFirst();
        return response.getAuthCode();
    }

    private static String currentDat() {
        RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
        com.valsaro.datsdk.dat.model.SimpleDAT dat = com.valsaro.datsdk.dat.utils.DATPreferences
                .getInstance(runTimeVariables.getEnvironment(), runTimeVariables.getClientId())
                .getLDAT();
        return dat == null ? null : dat.getDatStr();
    }
}
