package com.valsaro.ras.model;

import android.content.Context;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.ras.sdk.models.AccessToken;
import com.valsaro.ras.utils.RasPrefs;
import auth.AuthCodeService;
import asdkcore.ASDKExceptionFactory;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;

/**
 * The signed-in user as the sign-in SDKs see it: who the user is (stored by the sign-in calls in
 * RasPrefs), the bio flags, and the client, session and sign-in state the current flow sets
 * (set* calls chain). One instance per process; refresh() drops it so the next getInstance starts
 * from the stored values again.
 */
public class UserInfo {
    private static UserInfo instance;

    private final Context context;
    private String clientId;
    private String sessionId;
    private String userId;
    private String userIdentifier;
    private boolean authenticated;

    private UserInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UserInfo getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfo(context);
        }
        return instance;
    }

    public static UserInfo create(Context context) {
        return getInstance(context);
    }

    public static UserInfo fromContext(Context context) {
        return getInstance(context);
    }

    public static synchronized void refresh() {
        instance = null;
    }

    private static RasPrefs prefs() {
        return RasPrefs.getInstance();
    }

    public UserInfo setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getClientId() {
        return clientId != null ? clientId : RunTimeVariables.getInstance().getClientId();
    }

    public UserInfo setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public UserInfo setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
        return this;
    }

    public UserInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId != null ? userId : prefs().readString(RasPrefs.USER_ID, null);
    }

    /** The e-mail or phone number the user typed to sign in. */
    public UserInfo setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
        return this;
    }

    public String getUserName() {
        return userIdentifier != null ? userIdentifier : getUserId();
    }

    public String getEmail() {
        return getUserName();
    }

    public String getFirstName() {
        return prefs().readString(RasPrefs.FIRST_NAME, null);
    }

    public String getName() {
        return getFirstName();
    }

    public String getUuid() {
        return prefs().readString(RasPrefs.UUID, null);
    }

    public String getTransId() {
        return RunTimeVariables.getInstance().getTransId();
    }

    public String getTransactionId() {
        return getTransId();
    }

    /** The stored access token's value, or null when none is stored. */
    public String getAccessToken() {
        AccessToken token = prefs().getAccessToken();
        return token != null ? token.getAccessToken() : null;
    }

    public UserInfo setKeepMeLogin(boolean keepMeLogin) {
        prefs().writeBoolean(RasPrefs.KEEP_ME_LOGIN, keepMeLogin);
        return this;
    }

    /** A signed-in user is stored on this device. */
    public boolean isPersisted() {
        return prefs().readString(RasPrefs.USER_ID, null) != null;
    }

    /** The user asked to stay signed in. */
    public boolean isRemembered() {
        return prefs().readBoolean(RasPrefs.KEEP_ME_LOGIN, false);
    }

    public boolean isSessionActive() {
        return AuthCodeService.isSessionValid(context);
    }

    public boolean isLoggedIn() {
        return authenticated || isSessionActive();
    }

    public boolean isBioRegistered() {
        return prefs().readBoolean(RasPrefs.IS_BAS_REGISTERED, false);
    }

    public boolean isDeviceBioRegistered() {
        return isBioRegistered();
    }

    public UserInfo setBioRegistered(boolean registered) {
        prefs().writeBoolean(RasPrefs.IS_BAS_REGISTERED, registered);
        return this;
    }

    public boolean isBioEnabled() {
        return prefs().bioEnabled();
    }

    public UserInfo setBioEnabled(boolean enabled) {
        prefs().writeBoolean(RasPrefs.IS_BIO_ENABLED, enabled);
        return this;
    }

    /** The stored access token; "" clears it (getAccessToken then returns null). */
    public UserInfo setToken(String token) {
        prefs().writeString(RasPrefs.ACCESS_TOKEN, token);
        return this;
    }

    public UserInfo setRemembered(boolean remembered) {
        prefs().writeBoolean(RasPrefs.KEEP_ME_LOGIN, remembered);
        return this;
    }

    public UserInfo setEmail(String email) {
        return setUserIdentifier(email);
    }

    public UserInfo setFirstName(String firstName) {
        prefs().writeString(RasPrefs.FIRST_NAME, firstName);
        return this;
    }

    /** Whether the user turned on face sign-in on this device. */
    public UserInfo setFaceEnabled(boolean enabled) {
        prefs().writeBoolean(FACE_ENABLED, enabled);
        return this;
    }

    private static final String FACE_ENABLED = "com.valsaro.rassdk.isFaceEnabled";

    private boolean interactive = true;

    /** Whether the current flow may show sign-in screens (false for a push approval). */
    public UserInfo setInteractive(boolean interactive) {
        this.interactive = interactive;
        return this;
    }

    public UserInfo setUuid(String uuid) {
        prefs().writeString(RasPrefs.UUID, uuid);
        return this;
    }

    public UserInfo setTransId(String transId) {
        RunTimeVariables.getInstance().setTransId(transId);
        return this;
    }

    /** The stored sign-in session (AuthCodeService keeps it); NO_SESSION when none is stored. */
    public com.valsaro.commonssdk.models.AccessToken getPrimarySession() throws ASDKException {
        return session(prefs().readString(RasPrefs.SESSION_ID, null), prefs().readString(RasPrefs.SESSION_TTL, null));
    }

    /** The session of a "not me" sign-in, which is kept for the process only; NO_SESSION when there is none. */
    public com.valsaro.commonssdk.models.AccessToken getFallbackSession() throws ASDKException {
        RunTimeVariables variables = RunTimeVariables.getInstance();
        return session(variables.getNotMeSessionId(), variables.getNotMeSessionTtl());
    }

    private static com.valsaro.commonssdk.models.AccessToken session(String ssoSessionId, String ssoSessionTtl)
            throws ASDKException {
        if (ssoSessionId == null) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NO_SESSION, "no session is stored");
        }
        return new com.valsaro.commonssdk.models.AccessToken(null, null, 0F, null, ssoSessionId, ssoSessionTtl);
    }
}
