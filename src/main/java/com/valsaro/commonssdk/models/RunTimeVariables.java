/*
 * Holds process-wide sign-in state in one object created when the class loads, read and written
 * through plain getters and setters. No method is synchronized and no field is volatile, so
 * threads that share it must order their own reads and writes. RunTimeData copies several of these
 * values (keep-me-login, the not-me ids, language, display type, web session) when it is
 * constructed, so later writes here do not reach a RunTimeData already built. The boolean and
 * LoginState login accessors share one field, and the config switches sit in an EnumMap keyed by
 * ConfigService.
 */
package com.valsaro.commonssdk.models;

import android.graphics.drawable.Drawable;

import java.util.EnumMap;
import java.util.Map;

/**
 * The values one login/session run shares across the SDK modules (environment, ids, flags of the
 * current flow, the config-service switches). One instance for the process.
 */
public final class RunTimeVariables {

    /**
     * The field is public as well as returned by getInstance, so both paths reach the same object.
     */
    public static final RunTimeVariables instance = new RunTimeVariables();

    /**
     * Returns the same object for the life of the process; there is no reset, so values set in one
     * run stay until overwritten.
     */
    public static RunTimeVariables getInstance() {
        return instance;
    }

    /**
     * Private, so no second instance can be built from outside.
     */
    private RunTimeVariables() {
    }

    /** The id of the SDK's {@code AppLocale} (0 English, 1 Spanish). */
    private int language = 0;
    /**
     * Every object field without an initializer starts null, so its getter returns null until the
     * matching setter runs.
     */
    private String environment;
    private String clientId;
    private String transId;
    private String userId;
    /**
     * Starts as an empty string rather than null, unlike the other string fields.
     */
    private String sdkVersion = "";
    private String acId;
    private String displayType;
    private String webViewAction;
    private Map<String, String> oauthParams;
    private long popTokenTTL;
    private long datRefreshRate;
    private String encodeDevicePublicKey;
    private String storedDatRemReport;
    /**
     * The notMe fields seed RunTimeData's fields of the same names at construction, so set them
     * before a run's RunTimeData is built.
     */
    private String notMeUserId;
    private String notMeSessionId;
    private String notMeSessionTtl;
    private String notMeUUID;
    /**
     * 0 until set; any int is stored and returned unchanged, with no check that it names a
     * resource.
     */
    private int webFlowToolbarColor;
    private Drawable webFlowToolbarCloseIcon;
    /**
     * Starts as a CustomToolbar with its defaults (white colour, no icons, visible), so
     * getCustomToolbar is non-null unless setCustomToolbar(null) is called.
     */
    private CustomToolbar customToolbar = new CustomToolbar();
    private boolean notMeUser;
    /**
     * accessToken and authCode are flags only; no token value is held in this class.
     */
    private boolean accessToken;
    private boolean authCode;
    private boolean silentLogin;
    private boolean keepMeLogin;
    /**
     * Backs both setLogin overloads and both getters: isLogin() and getLogin() read this one flag.
     */
    private boolean login;
    private boolean fromLogout;
    private boolean fromNal;
    private boolean webSession;
    private boolean bioRegistered;
    private boolean agentInitialized;
    private boolean configServiceCalled;
    private boolean lifeCycleEventsEnabled;
    private boolean rnRConfigTextHint;
    private boolean clearCache;
    private boolean shouldDeleteCookies;
    private boolean turnSpinnerOff;
    private boolean webFlowToolbarCustomized;
    /**
     * The only flag that starts true, so it reads true until set false.
     */
    private boolean webFlowToolbarVisibility = true;
    private boolean webFlowToolbarCloseIconClicked;
    /**
     * Holds one entry per ConfigService; a switch never set has no entry, which
     * configServiceEnabled treats as off.
     */
    private final Map<ConfigService, Boolean> configSwitches = new EnumMap<>(ConfigService.class);

    public int getLanguage() {
        return language;
    }

    /**
     * Stored without a range check, so values other than 0 or 1 pass through.
     */
    public void setLanguage(int language) {
        this.language = language;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getAcId() {
        return acId;
    }

    public void setAcId(String acId) {
        this.acId = acId;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getWebViewAction() {
        return webViewAction;
    }

    public void setWebViewAction(String webViewAction) {
        this.webViewAction = webViewAction;
    }

    public Map<String, String> getOauthParams() {
        return oauthParams;
    }

    /**
     * The map is stored as given, not copied, so later changes the caller makes to it show here
     * too.
     */
    public void setOauthParams(Map<String, String> oauthParams) {
        this.oauthParams = oauthParams;
    }

    public long getPopTokenTTL() {
        return popTokenTTL;
    }

    public void setPopTokenTTL(long popTokenTTL) {
        this.popTokenTTL = popTokenTTL;
    }

    public long getDatRefreshRate() {
        return datRefreshRate;
    }

    public void setDatRefreshRate(long datRefreshRate) {
        this.datRefreshRate = datRefreshRate;
    }

    public String getEncodeDevicePublicKey() {
        return encodeDevicePublicKey;
    }

    public void setEncodeDevicePublicKey(String encodeDevicePublicKey) {
        this.encodeDevicePublicKey = encodeDevicePublicKey;
    }

    public String getStoredDatRemReport() {
        return storedDatRemReport;
    }

    public void setStoredDatRemReport(String storedDatRemReport) {
        this.storedDatRemReport = storedDatRemReport;
    }

    public String getNotMeUserId() {
        return notMeUserId;
    }

    public void setNotMeUserId(String notMeUserId) {
        this.notMeUserId = notMeUserId;
    }

    public String getNotMeSessionId() {
        return notMeSessionId;
    }

    public void setNotMeSessionId(String notMeSessionId) {
        this.notMeSessionId = notMeSessionId;
    }

    public String getNotMeSessionTtl() {
        return notMeSessionTtl;
    }

    public void setNotMeSessionTtl(String notMeSessionTtl) {
        this.notMeSessionTtl = notMeSessionTtl;
    }

    public String getNotMeUUID() {
        return notMeUUID;
    }

    public void setNotMeUUID(String notMeUUID) {
        this.notMeUUID = notMeUUID;
    }

    public int getWebFlowToolbarColor() {
        return webFlowToolbarColor;
    }

    public void setWebFlowToolbarColor(int webFlowToolbarColor) {
        this.webFlowToolbarColor = webFlowToolbarColor;
    }

    public Drawable getWebFlowToolbarCloseIcon() {
        return webFlowToolbarCloseIcon;
    }

    public void setWebFlowToolbarCloseIcon(Drawable webFlowToolbarCloseIcon) {
        this.webFlowToolbarCloseIcon = webFlowToolbarCloseIcon;
    }

    /**
     * Returns the live object, so changes to its fields show for every later reader.
     */
    public CustomToolbar getCustomToolbar() {
        return customToolbar;
    }

    /**
     * Replaces the whole object; anyone holding the old CustomToolbar keeps seeing its old values.
     */
    public void setCustomToolbar(CustomToolbar customToolbar) {
        this.customToolbar = customToolbar;
    }

    public boolean isNotMeUser() {
        return notMeUser;
    }

    public void setNotMeUser(boolean notMeUser) {
        this.notMeUser = notMeUser;
    }

    public boolean isAccessToken() {
        return accessToken;
    }

    public void setAccessToken(boolean accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isAuthCode() {
        return authCode;
    }

    public void setAuthCode(boolean authCode) {
        this.authCode = authCode;
    }

    public boolean isSilentLogin() {
        return silentLogin;
    }

    public void setSilentLogin(boolean silentLogin) {
        this.silentLogin = silentLogin;
    }

    public boolean isKeepMeLogin() {
        return keepMeLogin;
    }

    public void setKeepMeLogin(boolean keepMeLogin) {
        this.keepMeLogin = keepMeLogin;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isFromLogout() {
        return fromLogout;
    }

    public void setFromLogout(boolean fromLogout) {
        this.fromLogout = fromLogout;
    }

    public boolean isFromNal() {
        return fromNal;
    }

    public void setFromNal(boolean fromNal) {
        this.fromNal = fromNal;
    }

    public boolean isWebSession() {
        return webSession;
    }

    public void setWebSession(boolean webSession) {
        this.webSession = webSession;
    }

    public boolean isBioRegistered() {
        return bioRegistered;
    }

    public void setBioRegistered(boolean bioRegistered) {
        this.bioRegistered = bioRegistered;
    }

    public boolean isAgentInitialized() {
        return agentInitialized;
    }

    public void setAgentInitialized(boolean agentInitialized) {
        this.agentInitialized = agentInitialized;
    }

    public boolean isConfigServiceCalled() {
        return configServiceCalled;
    }

    public void setConfigServiceCalled(boolean configServiceCalled) {
        this.configServiceCalled = configServiceCalled;
    }

    public boolean isLifeCycleEventsEnabled() {
        return lifeCycleEventsEnabled;
    }

    public void setLifeCycleEventsEnabled(boolean lifeCycleEventsEnabled) {
        this.lifeCycleEventsEnabled = lifeCycleEventsEnabled;
    }

    public boolean isRnRConfigTextHint() {
        return rnRConfigTextHint;
    }

    public void setRnRConfigTextHint(boolean rnRConfigTextHint) {
        this.rnRConfigTextHint = rnRConfigTextHint;
    }

    public boolean isClearCache() {
        return clearCache;
    }

    public void setClearCache(boolean clearCache) {
        this.clearCache = clearCache;
    }

    public boolean isShouldDeleteCookies() {
        return shouldDeleteCookies;
    }

    public void setShouldDeleteCookies(boolean shouldDeleteCookies) {
        this.shouldDeleteCookies = shouldDeleteCookies;
    }

    public boolean isTurnSpinnerOff() {
        return turnSpinnerOff;
    }

    public void setTurnSpinnerOff(boolean turnSpinnerOff) {
        this.turnSpinnerOff = turnSpinnerOff;
    }

    public boolean isWebFlowToolbarCustomized() {
        return webFlowToolbarCustomized;
    }

    public void setWebFlowToolbarCustomized(boolean webFlowToolbarCustomized) {
        this.webFlowToolbarCustomized = webFlowToolbarCustomized;
    }

    public boolean isWebFlowToolbarVisibility() {
        return webFlowToolbarVisibility;
    }

    public void setWebFlowToolbarVisibility(boolean webFlowToolbarVisibility) {
        this.webFlowToolbarVisibility = webFlowToolbarVisibility;
    }

    public boolean isWebFlowToolbarCloseIconClicked() {
        return webFlowToolbarCloseIconClicked;
    }

    public void setWebFlowToolbarCloseIconClicked(boolean webFlowToolbarCloseIconClicked) {
        this.webFlowToolbarCloseIconClicked = webFlowToolbarCloseIconClicked;
    }

    /** Whether the config service turned {@code service} on; false until it said so. */
    public boolean configServiceEnabled(ConfigService service) {
        // The map holds Boolean objects, so a missing entry gives null and the check turns that
        // into false instead of an unboxing NullPointerException. A null service also gives false,
        // since EnumMap.get returns null for it.
        Boolean enabled = configSwitches.get(service);
        return enabled != null && enabled;
    }

    public void setConfigServiceEnabled(ConfigService service, boolean enabled) {
        // Putting again overwrites the earlier value; a null service throws, since EnumMap rejects
        // null keys.
        configSwitches.put(service, enabled);
    }

    /** The sign-in state as the web flows see it, kept in the login flag. */
    public LoginState getLogin() {
        // Example: after setLogin(true), getLogin() gives LOGGED_IN; after
        // setLogin(LoginState.LOGGED_OUT), isLogin() gives false.
        return login ? LoginState.LOGGED_IN : LoginState.LOGGED_OUT;
    }

    /**
     * Any state other than LOGGED_IN, including null, stores false.
     */
    public void setLogin(LoginState state) {
        this.login = state == LoginState.LOGGED_IN;
    }
}
