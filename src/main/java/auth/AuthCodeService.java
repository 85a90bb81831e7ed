package auth;

import android.content.Context;
import android.net.Uri;

import com.valsaro.commonssdk.models.AccessToken;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCode;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.models.SprintUserCallBackData;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.JsonUtils;
import com.valsaro.ras.utils.RasPrefs;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The identity server's answers turned into AuthCodeResponse / AccessTokenResponse (from a JSON
 * body or from the redirect URL of a web flow), and the checks on the sign-in session kept in the
 * RAS preferences. One class behind the names auth.AuthCodeService, authcode.AuthCodeService and
 * service.AuthCodeService.
 */
public final class AuthCodeService {

    private static final String USER_INPUT = "com.valsaro.rassdk.user_input";
    private static final int REDIRECT_STATUS = 303;

    private AuthCodeService() {
    }

    // ---- answers in a JSON body ----

    /** An auth-code answer of the identity server: the code and session, or its error. */
    public static AuthCodeResponse buildAuthCodeResponse(String userId, String json, int responseCode,
                                                         List<SessionAction> actions, String flowName) {
        AuthCode authCode = null;
        JSONObject body = parse(json);
        if (body != null && body.has("code")) {
            authCode = new JsonUtils().fromAuthJson(json);
        }
        AuthCodeResponse response = new AuthCodeResponse(authCode, copy(actions), action(body));
        response.setResponseCode(responseCode);
        fillError(body, responseCode, response.getAuthCode() == null && response.getAction() == null,
                new ErrorSink() {
                    public void set(String message, String description) {
                        response.setErrorMessage(message);
                        response.setErrorDescription(description);
                    }
                });
        response.setSprintUserCallBackData(sprintUser(body));
        if (authCode != null) {
            storeSession(authCode.getSsoSessionId(), authCode.getSsoSessionTtl());
        }
        return response;
    }

    /** An auth-code answer read by a web flow, with the preferences the session goes to. */
    public static AuthCodeResponse buildAuthCodeResponse(String accessToken, String json,
                                                         List<SessionAction> actions, RasPrefs prefs) {
        return buildAuthCodeResponse(accessToken, json, 200, actions, null);
    }

    /** An access-token answer of the identity server: the tokens and session, or its error. */
    public static AccessTokenResponse buildAccessTokenResponse(String userId, String json, int responseCode,
                                                               List<SessionAction> actions, String sessionFlowName,
                                                               String flowName) {
        AccessToken accessToken = null;
        JSONObject body = parse(json);
        if (body != null && (body.has("access_token") || body.has("code"))) {
            accessToken = new JsonUtils().fromAccessTokenJson(json);
        }
        AccessTokenResponse response = new AccessTokenResponse(accessToken, null, copy(actions), action(body));
        response.setResponseCode(responseCode);
        fillError(body, responseCode, accessToken == null && response.getAction() == null,
                new ErrorSink() {
                    public void set(String message, String description) {
                        response.setErrorMessage(message);
                        response.setErrorDescription(description);
                    }
                });
        response.setSprintUserCallBackData(sprintUser(body));
        if (accessToken != null && !String.valueOf(REDIRECT_STATUS).equals(accessToken.getStatusCode())) {
            storeSession(accessToken.getSsoSessionId(), accessToken.getSsoSessionTtl());
        }
        return response;
    }

    /** The auth code a step-up page handed back as JSON. */
    public static AuthCodeResponse parseAuthCodeResponse(String userId, String json, List<SessionAction> actions,
                                                         RasPrefs prefs) {
        return buildAuthCodeResponse(userId, json, 200, actions, null);
    }

    /** The code in a JSON text or URL, or null when it holds none. */
    public static String extractCode(String text) {
        if (text == null) {
            return null;
        }
        JSONObject body = parse(text);
        if (body != null) {
            String code = body.optString("code", "");
            return code.isEmpty() ? null : code;
        }
        return queryParameter(text, "code");
    }

    // ---- answers in the redirect URL of a web flow ----

    /** The auth code in the redirect URL of the web sign-in. */
    public static AuthCodeResponse fetchAuthCode(String userId, String url, List<SessionAction> actions,
                                                 RasPrefs prefs) {
        String code = queryParameter(url, "code");
        AuthCodeResponse response;
        if (code == null) {
            response = new AuthCodeResponse(null, copy(actions), null);
            response.setErrorMessage(queryParameter(url, "error"));
            response.setErrorDescription(queryParameter(url, "error_description"));
            return response;
        }
        AuthCode authCode = new AuthCode(code, queryParameter(url, "sso_session_id"),
                queryParameter(url, "sso_session_ttl"), userId, null, null, url);
        storeSession(authCode.getSsoSessionId(), authCode.getSsoSessionTtl());
        response = new AuthCodeResponse(authCode, copy(actions), null);
        response.setResponseCode(200);
        return response;
    }

    /** The auth code in the redirect URL of the forgot-password flow. */
    public static AuthCodeResponse getAuthCodeResponse(String loginHint, String url, List<SessionAction> actions,
                                                       RasPrefs prefs) {
        return fetchAuthCode(loginHint, url, actions, prefs);
    }

    /** The tokens in the redirect URL of the web sign-in. */
    public static AccessTokenResponse fetchAccessToken(String userId, String url, List<SessionAction> actions,
                                                       RasPrefs prefs, String datToken) {
        String token = queryParameter(url, "access_token");
        AccessTokenResponse response;
        if (token == null) {
            response = new AccessTokenResponse(null, null, copy(actions), null);
            response.setErrorMessage(queryParameter(url, "error"));
            response.setErrorDescription(queryParameter(url, "error_description"));
            return response;
        }
        float ttl = 0F;
        try {
            String expires = queryParameter(url, "expires_in");
            ttl = expires == null ? 0F : Float.parseFloat(expires);
        } catch (NumberFormatException ignored) {
            // An unreadable lifetime is kept as 0.
        }
        ArrayList<java.util.HashMap<String, String>> idTokens = new ArrayList<>();
        java.util.HashMap<String, String> ids = new java.util.HashMap<>();
        String idToken = queryParameter(url, "id_token");
        if (idToken != null) {
            ids.put("id_token.direct", idToken);
        }
        idTokens.add(ids);
        AccessToken accessToken = new AccessToken(token, queryParameter(url, "token_type"), ttl, null,
                queryParameter(url, "sso_session_id"), queryParameter(url, "sso_session_ttl"),
                queryParameter(url, "scope"), userId, null, null, idTokens, null, null, null, null, "", null,
                queryParameter(url, "uuid"), null);
        storeSession(accessToken.getSsoSessionId(), accessToken.getSsoSessionTtl());
        response = new AccessTokenResponse(accessToken, null, copy(actions), null);
        response.setResponseCode(200);
        return response;
    }

    /** The tokens a web page handed back, as JSON or in its redirect URL. */
    public static AccessTokenResponse requestAccessToken(String redirectUrl, String response,
                                                         List<SessionAction> actions, RasPrefs prefs,
                                                         String datToken) {
        if (parse(response) != null) {
            return buildAccessTokenResponse(null, response, 200, actions, null, null);
        }
        return fetchAccessToken(null, redirectUrl != null ? redirectUrl : response, actions, prefs, datToken);
    }

    /** Keeps what the user typed (user name, e-mail or number) as JSON for the next sign-in. */
    public static void storeUserInput(String userInputJson, RasPrefs prefs) {
        prefs.writeString(USER_INPUT, userInputJson);
    }

    // ---- the stored session ----

    /** Whether a sign-in session is stored and still has time to live. */
    public static boolean isSessionValid(Context context) {
        RasPrefs prefs = RasPrefs.getInstance();
        return isSessionValid(prefs.readString(RasPrefs.SESSION_ID, null), prefs.readString(RasPrefs.SESSION_TTL, null));
    }

    /** Whether the given session id is set and its time to live (seconds) is above zero. */
    public static boolean isSessionValid(String ssoSessionId, String ssoSessionTtl) {
        return ssoSessionId != null && !ssoSessionId.isEmpty() && parseSessionTtl(null, ssoSessionTtl) > 0;
    }

    /** Whether a stored session can give an auth code without asking for the password. */
    public static boolean hasAuthCodeSession(Context context) {
        return isSessionValid(context);
    }

    /** Whether the "not me" user (signing in on someone else's device) has a live session. */
    public static boolean isNotMeSession() {
        RunTimeVariables variables = RunTimeVariables.getInstance();
        return isSessionValid(variables.getNotMeSessionId(), variables.getNotMeSessionTtl());
    }

    public static void clearNotMeSession() {
        RunTimeVariables variables = RunTimeVariables.getInstance();
        variables.setNotMeSessionId("");
        variables.setNotMeSessionTtl("");
        variables.setNotMeUserId("");
    }

    /** Drops the stored session and its tokens. */
    public static void clearSession() {
        RasPrefs.sessionHasBeenInvalidated();
    }

    /** Whether a signed-in user is stored. */
    public static boolean hasCredentials(Context context) {
        String userId = RasPrefs.getInstance().readString(RasPrefs.USER_ID, null);
        return userId != null && !userId.isEmpty();
    }

    /** Drops the stored user, the session and its tokens. */
    public static void clearCredentials() {
        RasPrefs prefs = RasPrefs.getInstance();
        prefs.remove(RasPrefs.USER_ID);
        prefs.remove(RasPrefs.KEEP_ME_LOGIN);
        prefs.remove(USER_INPUT);
        RasPrefs.sessionHasBeenInvalidated();
    }

    /** A session time to live in seconds; 0 when missing or unreadable. */
    public static long parseSessionTtl(Context context, String sessionTtl) {
        if (sessionTtl == null) {
            return 0L;
        }
        try {
            return (long) Double.parseDouble(sessionTtl.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long formatSessionTtl(Context context, String sessionTtl) {
        return parseSessionTtl(context, sessionTtl);
    }

    // ---- helpers ----

    private interface ErrorSink {
        void set(String message, String description);
    }

    private static JSONObject parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    private static ArrayList<SessionAction> copy(List<SessionAction> actions) {
        return actions == null ? new ArrayList<>() : new ArrayList<>(actions);
    }

    /** The server actions still required (step-up), as their JSON, or null. */
    private static String action(JSONObject body) {
        if (body == null) {
            return null;
        }
        Object actions = body.opt("actions");
        if (actions == null) {
            actions = body.opt("action");
        }
        return actions == null || JSONObject.NULL.equals(actions) ? null : actions.toString();
    }

    private static void fillError(JSONObject body, int responseCode, boolean empty, ErrorSink sink) {
        if (body != null && (body.has("error") || body.has("error_description"))) {
            sink.set(body.optString("error", null), body.optString("error_description", null));
        } else if (responseCode >= 400 || empty) {
            sink.set("HTTP " + responseCode, body == null ? "The identity server's answer is not JSON" : body.toString());
        }
    }

    private static SprintUserCallBackData sprintUser(JSONObject body) {
        if (body == null || !body.has("statusCode")) {
            return null;
        }
        return new SprintUserCallBackData(body.optInt("statusCode", 0));
    }

    private static void storeSession(String sessionId, String sessionTtl) {
        if (RunTimeVariables.getInstance().isNotMeUser()) {
            RunTimeVariables variables = RunTimeVariables.getInstance();
            if (sessionId != null) variables.setNotMeSessionId(sessionId);
            if (sessionTtl != null) variables.setNotMeSessionTtl(sessionTtl);
            return;
        }
        RasPrefs prefs = RasPrefs.getInstance();
        if (sessionId != null) prefs.writeString(RasPrefs.SESSION_ID, sessionId);
        if (sessionTtl != null) prefs.writeString(RasPrefs.SESSION_TTL, sessionTtl);
    }

    private static String queryParameter(String url, String name) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url.replace('#', url.contains("?") ? '&' : '?'));
        String value = uri.getQueryParameter(name);
        return value == null || value.isEmpty() ? null : value;
    }
}
