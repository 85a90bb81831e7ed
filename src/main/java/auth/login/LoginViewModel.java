/*
 * Runs the sign-in flows of a login screen and publishes their results as LiveData fields that the
 * screen observes. Each network flow reads the stored DAT once from the data repository and turns
 * a failed read into an error. It then calls the auth repository or the session manager, records
 * attempt and outcome analytics, and posts a response, a navigation action, a fallback flag or an
 * error. A loading flag goes true when a flow starts and false when it ends. All subscriptions
 * share one CompositeDisposable, which onCleared disposes and sets to null. The class also fills
 * the login screen's views from view settings and user info, fetches configuration once behind a
 * runtime flag, and schedules de-registration through WorkManager.
 */
package auth.login;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import asdkcore.ASDKExceptionFactory;
import com.valsaro.bassdk.models.TemplateId;
import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.ConfigService;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkUtils;
import com.valsaro.commonssdk.prefs.ASDKEnvPrefs;
import com.valsaro.commonssdk.prefs.ConfigurationPref;
import com.valsaro.commonssdk.utils.BasUtils;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.custom.CustomException;
import com.valsaro.exceptionhandlersdk.exception.service.ServiceException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.nalactivitysdk.NALActivity;
import com.valsaro.nalactivitysdk.controller.workers.DeRegisterWorker;
import com.valsaro.nalactivitysdk.models.NalView;
import com.valsaro.nalactivitysdk.models.UserNotMeCustomNal;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;
import com.valsaro.ras.config.ConfigAgent;
import com.valsaro.ras.model.UserInfo;
import datutils.DatUtils;
import io.reactivex.disposables.CompositeDisposable;
import java.util.HashMap;
import java.util.Map;
import nal.NalController;
import contracts.NalDatController;
import resources.AuthStrings;
import app.ras.RasSessionManager;
import storage.LoginTypeStore;

/**
 * Holds the screen's LiveData outputs and the two repositories every flow reads from. It keeps a
 * reference to the Context and to the view, and bindNalView casts that view to NALActivity.
 */
public final class LoginViewModel extends ViewModel {
    /**
     * Counts DAT-mismatch retries, shared by authCodeLogin and accessTokenLogin. At 0, the next
     * mismatch still gets one retry with a cleared DAT. Any successful response resets it to 0,
     * and so does any error that is not a mismatch.
     */
    public int retryCount = 0;
    /**
     * Receives text to show the user: the no-network string, the credential hint, or a response's
     * error description.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> statusFlag = new MutableLiveData<>();
    /**
     * Receives auth code responses that carry no action, from the silent flow and from the
     * password flow alike.
     */
    public final MutableLiveData<AuthCodeResponse> silentAuthCodeResponse = new MutableLiveData<>();
    public final MutableLiveData<AuthCodeResponse> bioAuthCodeResponse = new MutableLiveData<>();
    /**
     * Receives access token responses that carry no action, from the silent flow and from the
     * password flow (through handleAccessTokenResponse).
     */
    public final MutableLiveData<AccessTokenResponse> silentAccessTokenResponse = new MutableLiveData<>();
    public final MutableLiveData<AccessTokenResponse> bioAccessTokenResponse = new MutableLiveData<>();
    /**
     * Always written through setLoading, which uses postValue, so any thread may change it.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Receives a response's action string instead of the response itself whenever that action is
     * non-empty.
     */
    public final MutableLiveData<String> actionNavigation = new MutableLiveData<>();
    public final MutableLiveData<String> registrationMessage = new MutableLiveData<>();
    public final MutableLiveData<String> authenticationMessage = new MutableLiveData<>();
    public final MutableLiveData<String> infoMessage = new MutableLiveData<>();
    /**
     * Set TRUE when an access token login should fall back. Causes are a 400–500 response code, a
     * second DAT mismatch, a FallBackLoginException, or an error message equal to "sign_up" or
     * containing "responseDataJSON" in any case.
     */
    public final MutableLiveData<Boolean> accessTokenFallback = new MutableLiveData<>();
    /**
     * Auth code counterpart of accessTokenFallback, set under the same conditions by
     * authCodeLogin.
     */
    public final MutableLiveData<Boolean> authCodeFallback = new MutableLiveData<>();
    /**
     * Receives errors from the silent flows, and also password-login errors that none of the
     * fallback cases match.
     */
    public final MutableLiveData<Throwable> silentError = new MutableLiveData<>();
    public final MutableLiveData<Throwable> bioError = new MutableLiveData<>();
    public boolean loading = false;
    public final Context context;

    public final NalController authRepository;
    public final NalDatController dataRepository;
    public final LoginView view;
    /**
     * Collects every flow's subscription; it is null after onCleared, so flows must only be
     * started before the ViewModel is cleared.
     */
    public CompositeDisposable disposables;

    /**
     * Posts an initial false loading state and subscribes to repository results right away, so
     * that subscription lasts for the ViewModel's whole life.
     */
    public LoginViewModel(Context context, NalController authRepository, NalDatController dataRepository, LoginView view) {
        this.context = context;
        this.authRepository = authRepository;
        this.dataRepository = dataRepository;
        this.view = view;

        disposables = new CompositeDisposable();
        setLoading(false);
        observeConfigUpdates();
    }

    /**
     * Subscribes to configuration updates; the updates themselves are not used here.
     */
    public final void observeConfigUpdates() {
        // The empty consumer only keeps the stream subscribed; the subscription is delivered on
        // the main thread and disposed together with every other flow.
        disposables.add(authRepository.observeResults().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(update -> {
        }));
    }

    /**
     * postValue lets background callbacks such as doFinally call this; LiveData delivers the value
     * later on the main thread, and only the latest of several quick posts reaches observers.
     */
    public final void setLoading(boolean isLoading) {
        loadingState.postValue(isLoading);
    }

    /**
     * Silent login that requests an auth code with the current DAT.
     */
    public final void silentAuthCodeLogin(Context context, HashMap<String, String> silentLoginParams) {
        // Only the silent flows set loading here; in the password flows, login sets it instead.
        setLoading(true);
        // take(1) uses only the first DAT emission; a failed result is turned into an error, so
        // the chain skips the request and goes straight to handleAuthCodeError.
        disposables.add(dataRepository.getDat().take(1L).flatMap(result -> {
            if (result.isSuccess()) {
                return io.reactivex.Observable.just(result);
            }
            return io.reactivex.Observable.error(result.getError());
        }).doOnNext(result -> AsdkLog.v("AuthCode: authCode -> get dat: " + result.getDat()))
                .doOnError(throwable -> AsdkLog.v(ErrorMessageBuilder.buildMessage(throwable,
                        new StringBuilder("AuthCode: authCode -> get dat error: "))))
                .flatMap(result -> {
                    // Placed after the DAT check, so an attempt is recorded only when a DAT was
                    // read; the doOnError log above sees only DAT-stage errors because it sits
                    // before this flatMap.
                    TmoAnalytics.userLoginAttempt("Silent Login", "Auth Code").build();
                    // doFinally runs on completion, error or disposal and clears loading; it is
                    // placed before observeOn, so it may run off the main thread, which setLoading
                    // permits.
                    return RasSessionManager.getInstance().fetchAuthCode(context, silentLoginParams, null, null,
                            result.getDat());
                }).doFinally(this::onSilentAuthCodeComplete).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleSilentAuthCodeResponse, this::handleAuthCodeError));
    }

    /**
     * Silent login that requests an access token with the current DAT.
     */
    public final void silentAccessTokenLogin(Context context, HashMap<String, String> silentLoginParams) {
        setLoading(true);
        // Same DAT handling as the auth code flow: the first emission only, with a failed read
        // becoming an error for handleAccessTokenError.
        disposables.add(dataRepository.getDat().take(1L).flatMap(result -> {
            if (result.isSuccess()) {
                return io.reactivex.Observable.just(result);
            }
            return io.reactivex.Observable.error(result.getError());
        }).doOnNext(result -> AsdkLog.v("Access Token: Access Token -> get dat: " + result.getDat()))
                .doOnError(throwable -> AsdkLog.v(ErrorMessageBuilder.buildMessage(throwable,
                        new StringBuilder("Access Token: Access Token -> get dat error: "))))
                .flatMap(result -> {
                    TmoAnalytics.userLoginAttempt("Silent Login", "Access Token").build();
                    // Requests the token through the session manager singleton with the DAT just
                    // read; the result goes to handleSilentAccessTokenResponse on the main thread.
                    return RasSessionManager.getInstance().fetchAccessTokenForUser(context, silentLoginParams, null, null,
                            result.getDat());
                }).doFinally(this::onSilentAccessTokenComplete).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleSilentAccessTokenResponse, this::handleAccessTokenError));
    }

    /**
     * Handles the silent login access token response.
     */
    private void handleSilentAccessTokenResponse(AccessTokenResponse accessTokenResponse) throws Exception {
        // Records the outcome, then routes the response. A missing token counts as failure, with
        // the reason formatted as code and message; for example, code 401 and description
        // "expired" give "code=401\nmsg=expired", and a null description gives "code=401\nmsg=".
        String reason;
        if (accessTokenResponse.getAccessToken() == null) {
            if (accessTokenResponse.getErrorDescription() != null && !accessTokenResponse.getErrorDescription().isEmpty())
                reason = accessTokenResponse.getErrorDescription();
            else {
                reason = "";
            }
            TmoAnalytics
                    .userLoginOutcome("Silent Login", "Access Token", false, DateUtils.getAdjustedTimeMillis())
                    .setLoginFailReason("code=" + accessTokenResponse.getResponseCode() + "\n" + "msg=" + reason)
                    .build();
        } else {
            TmoAnalytics
                    .userLoginOutcome("Silent Login", "Access Token", true, DateUtils.getAdjustedTimeMillis())
                    .build();

        }
        // The silent-login flag is set whether or not a token came back.
        RunTimeVariables.getInstance().setSilentLogin(true);
        String action = accessTokenResponse.getAction();
        // A response with a non-empty action goes to actionNavigation; otherwise the whole
        // response goes to silentAccessTokenResponse, including a failed one with no token.
        if (action == null || TextUtils.isEmpty(action)) {
            silentAccessTokenResponse.postValue(accessTokenResponse);
        } else {
            actionNavigation.postValue(action);
        }
    }

    /**
     * True unless the primary biometry type name equals the FaceId enum name; it chooses between
     * the "Face Id_..." and fingerprint analytics names. getPrimaryBiometryType must return
     * non-null, because equals is called on it.
     */
    public static boolean isNotFaceId() {
        return !BasUtils.getPrimaryBiometryType().equals(BasUtils.BiometryType.FaceId.name());
    }

    /**
     * doFinally target for the silent access token flow; clears loading on success, error or
     * disposal.
     */
    private void onSilentAccessTokenComplete() throws Exception {
        this.setLoading(false);
    }


    /**
     * doFinally target for the silent auth code flow, with the same role as
     * onSilentAccessTokenComplete.
     */
    private void onSilentAuthCodeComplete() throws Exception {
        this.setLoading(false);
    }

    /**
     * Records a failed silent auth code outcome, with the reason supplied by the exception
     * factory, before handing the throwable to silentError.
     */
    private void handleAuthCodeError(Throwable throwable) throws Exception {
        TmoAnalytics
                .userLoginOutcome("Silent Login", "Auth Code", false, DateUtils.getAdjustedTimeMillis())
                .setLoginFailReason(ASDKExceptionFactory.getInstance().getFailReason(throwable)).build();
        silentError.postValue(throwable);
    }

    /**
     * Handles the silent login auth code response.
     */
    private void handleSilentAuthCodeResponse(AuthCodeResponse authCodeResponse) throws Exception {
        // A missing auth code counts as a failed outcome; the reason string has the same
        // "code=...\nmsg=..." form as in the access token handler.
        if (authCodeResponse.getAuthCode() == null) {
            String reason = "";
            if (authCodeResponse.getErrorDescription() != null && !authCodeResponse.getErrorDescription().isEmpty()) {
                reason = authCodeResponse.getErrorDescription();
            }
            TmoAnalytics
                    .userLoginOutcome("Silent Login", "Auth Code", false, DateUtils.getAdjustedTimeMillis())
                    .setLoginFailReason("code=" + authCodeResponse.getResponseCode() + "\n" + "msg=" + reason)
                    .build();
        } else {
            TmoAnalytics
                    .userLoginOutcome("Silent Login", "Auth Code", true, DateUtils.getAdjustedTimeMillis())
                    .build();

        }
        // Set after every auth code response, successful or not.
        RunTimeVariables.getInstance().setSilentLogin(true);
        String action = authCodeResponse.getAction();
        // Null and empty actions both mean no navigation, so the response itself is published.
        if (action == null || TextUtils.isEmpty(action)) {
            silentAuthCodeResponse.postValue(authCodeResponse);
        } else {
            actionNavigation.postValue(action);
        }
    }

    /**
     * Error path of the silent access token flow: it records the failure reason and posts the
     * throwable to silentError.
     */
    private void handleAccessTokenError(Throwable throwable) throws Exception {
        TmoAnalytics
                .userLoginOutcome("Silent Login", "Access Token", false, DateUtils.getAdjustedTimeMillis())
                .setLoginFailReason(ASDKExceptionFactory.getInstance().getFailReason(throwable)).build();
        silentError.postValue(throwable);
    }

    /**
     * Null and "" both give false; whitespace such as " " counts as text.
     */
    public static boolean hasText(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Login with user name and password that requests an auth code.
     * A DAT mismatch clears the stored DAT and retries once.
     */
    public final void authCodeLogin(String userName, String password, Map<String, String> params) {
        // Password login for an auth code. The caller (login) has already set loading to true;
        // this method only reads the DAT and maps a failed read into the error path below.
        disposables.add(dataRepository.getDat().take(1L).flatMap(result -> {
            if (result.isSuccess()) {
                return io.reactivex.Observable.just(result);
            }
            return io.reactivex.Observable.error(result.getError());
        }).doOnNext(result -> AsdkLog.v("AuthCode: authCode -> get dat: " + result.getDat()))
                .doOnError(throwable -> AsdkLog.v(ErrorMessageBuilder.buildMessage(throwable,
                        new StringBuilder("AuthCode: authCode -> get dat error: "))))
                .flatMap(result -> {
                    TmoAnalytics.userLoginAttempt("Login", "Auth Code").build();
                    // The auth repository receives the credentials, the DAT just read and the
                    // OAuth params; its response comes back through the consumer below.
                    return authRepository.loginAuthCode(userName, password, result.getDat(), params);
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(() -> setLoading(false)).subscribe(response -> {
                    // Any response, even a failed one, ends the mismatch retry cycle.
                    retryCount = 0;
                    // Analytics first: a callback-data response is logged as a failure with a
                    // fixed reason, a missing code as a failure with "code=...\nmsg=...", and
                    // otherwise as a success.
                    if (response.getSprintUserCallBackData() != null) {
                        TmoAnalytics.userLoginOutcome("Login", "Auth Code", false, DateUtils.getAdjustedTimeMillis())
                                .setLoginFailReason("Sprint User Login").build();
                    } else if (response.getAuthCode() == null) {
                        String reason = response.getErrorDescription() != null && !response.getErrorDescription().isEmpty()
                                ? response.getErrorDescription() : "";
                        TmoAnalytics.userLoginOutcome("Login", "Auth Code", false, DateUtils.getAdjustedTimeMillis())
                                .setLoginFailReason("code=" + response.getResponseCode() + "\nmsg=" + reason).build();
                    } else {
                        TmoAnalytics.userLoginOutcome("Login", "Auth Code", true, DateUtils.getAdjustedTimeMillis())
                                .build();
                    }
                    // UI routing comes after analytics. An error description wins over the
                    // response code. Code 200 posts the action or the response. Codes from 400 to
                    // 500 inclusive set the fallback. Any other code, such as 302 or 503, posts
                    // nothing.
                    if (response.getErrorDescription() != null && !response.getErrorDescription().isEmpty()) {
                        setLoading(false);
                        errorMessage.postValue(response.getErrorDescription());
                    } else if (response.getResponseCode() == 200) {
                        String action = response.getAction();
                        if (action != null && !action.isEmpty()) {
                            actionNavigation.postValue(response.getAction());
                        } else {
                            silentAuthCodeResponse.postValue(response);
                        }
                    } else if (response.getResponseCode() >= 400 && response.getResponseCode() <= 500) {
                        setLoading(false);
                        authCodeFallback.postValue(Boolean.TRUE);
                    }
                }, throwable -> {
                    // Error path; the message is read once for the sign-up and responseDataJSON
                    // checks below.
                    String message = throwable.getMessage();
                    // Any error other than a DAT mismatch ends the retry cycle.
                    if (!(throwable instanceof CustomException.DatTokenMisMatchException)) {
                        retryCount = 0;
                    }
                    if (throwable instanceof CustomException.DatTokenMisMatchException) {
                        // First mismatch: the stored DAT is cleared and the whole flow restarts
                        // with the same arguments, then the counter becomes 1. If the retry
                        // mismatches again, the counter is 1, so the fallback is posted and the
                        // counter returns to 0.
                        if (retryCount == 0) {
                            DatUtils.clearDat(context);
                            authCodeLogin(userName, password, params);
                            retryCount++;
                        } else {
                            authCodeFallback.postValue(Boolean.TRUE);
                            retryCount = 0;
                        }
                    } else if (!"sign_up".equals(message)
                            && (message == null || !message.toUpperCase().contains("responseDataJSON".toUpperCase()))) {
                        // Among the remaining errors, only FallBackLoginException leads to the
                        // fallback; every other error goes to silentError.
                        if (throwable instanceof ServiceException.FallBackLoginException) {
                            authCodeFallback.postValue(Boolean.TRUE);
                        } else {
                            silentError.postValue(throwable);
                        }
                    } else {
                        authCodeFallback.postValue(Boolean.TRUE);
                    }
                    // Skips this explicit clear when a retry has just been started and the counter
                    // is 1.
                    if (retryCount == 0) {
                        setLoading(false);
                    }
                    // The failure outcome here uses System.currentTimeMillis, while the response
                    // paths use DateUtils.getAdjustedTimeMillis.
                    TmoAnalytics.userLoginOutcome("Login", "Auth Code", false, System.currentTimeMillis())
                            .setLoginFailReason(ASDKExceptionFactory.getInstance().getFailReason(throwable)).build();
                }));
    }

    /**
     * Validation runs first and already posts its own hint, so an invalid entry returns with no
     * network check. After that, a missing network posts the no-network text and stops before any
     * state changes.
     */
    public final void login(String userName, String password, boolean isAuthCode, HashMap params) {
        if (validateCredentials(userName, password)) {
            if (!NetworkUtils.isNetworkAvailable()) {
                errorMessage.postValue(context.getString(AuthStrings.no_network));
                return;
            }
            // Marks this as a non-silent login that should clear cache and cookies; these runtime
            // flags are set before the request starts.
            RunTimeVariables.getInstance().setSilentLogin(false);
            RunTimeVariables.getInstance().setClearCache(true);
            RunTimeVariables.getInstance().setShouldDeleteCookies(true);
            setLoading(true);
            // Stores the start time before the request so that later outcome timing has a base.
            DateUtils.setLoginStartTime(System.currentTimeMillis());
            RunTimeVariables.getInstance().setOauthParams(params);
            // The user name is saved under the "auth_code" or "access_token" store, matching the
            // flow chosen below.
            LoginTypeStore.forType(isAuthCode ? "auth_code" : "access_token").saveUserName(userName);
            if (isAuthCode) {
                authCodeLogin(userName, password, params);
            } else {
                accessTokenLogin(userName, password, params);
            }
        }
    }

    /**
     * Same routing as the auth code branch of authCodeLogin. The description wins; code 200 posts
     * the action or the response; codes 400–500 post the fallback; other codes post nothing.
     */
    public final void handleAccessTokenResponse(AccessTokenResponse response) {
        if (response.getErrorDescription() != null && !response.getErrorDescription().isEmpty()) {
            setLoading(false);
            errorMessage.postValue(response.getErrorDescription());
        } else {
            String action = response.getAction();
            if (response.getResponseCode() == 200) {
                if (action != null && !action.isEmpty()) {
                    actionNavigation.postValue(response.getAction());
                } else {
                    silentAccessTokenResponse.postValue(response);
                }
            } else if (response.getResponseCode() >= 400 && response.getResponseCode() <= 500) {
                setLoading(false);
                accessTokenFallback.postValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Fetches the configuration once and stores it under an environment and client key.
     */
    public final void fetchConfigIfNeeded(NALActivity activity) {
        // Only the first call while the config-called flag is false does anything; later calls
        // return at once.
        Context activityContext = activity;
        if (!RunTimeVariables.getInstance().isConfigServiceCalled()) {
            disposables.add(dataRepository.getDat().take(1L).flatMap(result -> {
                if (result.isSuccess()) {
                    // Configuration is requested only when the DAT read succeeded; a non-empty
                    // result is stored before it reaches the subscriber.
                    return ConfigAgent.getInstance().getConfiguration(activityContext, result.getDat()).doOnNext(config -> {
                        if (config != null && !config.isEmpty()) {
                            ASDKEnvPrefs prefs = ConfigurationPref.getInstance();
                            String clientId = RunTimeVariables.getInstance().getClientId();
                            // Key is environment and client id, lower-cased and joined by "_", for
                            // example "PROD" and "AbC" give "prod_abc". A null client id counts as "".
                            prefs.writeString(RunTimeVariables.getInstance().getEnvironment().toLowerCase() + "_"
                                    + (clientId == null ? "" : clientId.toLowerCase()), config);
                        }
                    });
                }
                // A failed DAT read becomes a single empty string, so the chain completes without
                // an error.
                return io.reactivex.Observable.just("");
            }).singleOrError().subscribe(value -> {
            }, throwable -> AsdkLog.v(ErrorMessageBuilder.buildMessage(throwable,
                    new StringBuilder("Config: get configuration error: ")))));
            // The flag is set right after subscribing, before any result arrives, so a failed
            // fetch is not repeated by later calls.
            RunTimeVariables.getInstance().setConfigServiceCalled(true);
        }
    }

    @Override
    public final void onCleared() {
        // dispose cancels every running flow; clear on the disposed container does no further
        // work, and null marks the ViewModel as cleared.
        super.onCleared();
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
            this.disposables.clear();
            this.disposables = null;
        }
    }

    /**
     * Applies the NAL view settings and the known user to the login screen.
     */
    public final void bindNalView(NalView nalView, UserInfo info) throws ASDKException {
        // Fills the login screen from the view settings and the user info. The view must be a
        // NALActivity because of the cast below. Missing custom details mean an empty title,
        // display name and footer, and showName false.
        boolean notMeUser = RunTimeVariables.getInstance().isNotMeUser();
        String userName = info.getUserName();
        SpannableStringBuilder defaultTitle = new SpannableStringBuilder("");
        SpannableStringBuilder notMeTitle = new SpannableStringBuilder("");
        SpannableStringBuilder paymentText = new SpannableStringBuilder("");
        String displayName;
        boolean showName;
        // Custom details supply the default title, a display name taken from the first name, the
        // showName switch, the not-me title and the footer text; each piece falls back to empty
        // when null.
        if (nalView.getCustomDetails() != null) {
            if (nalView.getCustomDetails().getPrimaryText() != null) {
                defaultTitle = nalView.getCustomDetails().getPrimaryText();
            }
            if (info.getFirstName() != null) {
                displayName = info.getFirstName();
            } else {
                displayName = "";
            }
            showName = nalView.getCustomDetails().isEnabled();
            UserNotMeCustomNal notMeNal = nalView.getCustomDetails().getNotMeDetails();
            if (notMeNal != null) {
                notMeTitle = notMeNal.getText();
            }
            if (nalView.getCustomDetails().getFooterText() != null) {
                paymentText = nalView.getCustomDetails().getFooterText();
            }
        } else {
            displayName = "";
            showName = false;
        }
        NALActivity activity = (NALActivity) this.view;
        // Payment text is shown when it is non-empty or when the unauthenticated-payment service
        // is enabled; otherwise it is hidden and its text cleared.
        if (paymentText != null && (paymentText.length() != 0
                || RunTimeVariables.getInstance().configServiceEnabled(ConfigService.UNAUTHENTICATED_PAYMENT))) {
            activity.paymentTextView.setVisibility(View.VISIBLE);
            activity.paymentTextView.setText(paymentText);
        } else {
            activity.paymentTextView.setVisibility(View.GONE);
            activity.paymentTextView.setText("");
        }
        activity.bannerView.setVisibility(nalView.isBannerVisible() ? View.VISIBLE : View.GONE);
        String firstName = info.getFirstName();
        boolean hasUserName = userName != null && !userName.isEmpty();
        // When the settings show the user name field, it is updated with whether a user name
        // exists; when they hide it but a user name exists, the field is updated with false and
        // hidden.
        if (nalView.isUserNameVisible()) {
            activity.updateUserNameField(hasUserName);
            activity.userNameField.setVisibility(View.VISIBLE);
        } else if (hasUserName) {
            activity.updateUserNameField(false);
            activity.userNameField.setVisibility(View.GONE);
        }
        // The known-user layout needs both a non-empty user name and a non-empty first name;
        // otherwise the generic layout further below is used.
        if (hasUserName && firstName != null && !firstName.isEmpty()) {
            SpannableStringBuilder knownUserTitle = new SpannableStringBuilder("");
            SpannableStringBuilder greetingText = new SpannableStringBuilder("");
            String customName;
            if (nalView.getCustomDetails() != null) {
                if (nalView.getCustomDetails().getSecondaryText() != null) {
                    knownUserTitle = nalView.getCustomDetails().getSecondaryText();
                }
                if (nalView.getCustomDetails().getLabel() != null) {
                    customName = nalView.getCustomDetails().getLabel();
                } else {
                    customName = "";
                }
                if (nalView.getCustomDetails().getTertiaryText() != null) {
                    greetingText = nalView.getCustomDetails().getTertiaryText();
                }
            } else {
                customName = "";
            }
            if (nalView.isInitialsVisible()) {
                // The initial comes from the custom label when it is non-empty, otherwise from the
                // first name; for example, an empty label and first name "Alex" show "A".
                String initialSource = customName.equalsIgnoreCase("") ? firstName : customName;
                activity.initialsView.setText(String.valueOf(initialSource.charAt(0)));
                activity.initialsView.setVisibility(View.VISIBLE);
                activity.avatarIcon.setVisibility(View.GONE);
            } else {
                activity.initialsView.setVisibility(View.GONE);
                activity.avatarIcon.setVisibility(View.VISIBLE);
            }
            // Title priority: a greeting with the label or first name, then the custom secondary
            // text with the custom subtitle, then the default title and subtitle.
            if (nalView.isGreetingVisible()) {
                activity.showGreeting(customName.equalsIgnoreCase("") ? firstName : customName, greetingText);
            } else if (knownUserTitle != null && knownUserTitle.length() != 0) {
                activity.titleView.setText(knownUserTitle);
                activity.subtitleView.setText(activity.getString(AuthStrings.nal_subtitle_custom));
            } else {
                activity.titleView.setText(activity.getString(AuthStrings.nal_title_default));
                activity.subtitleView.setText(activity.getString(AuthStrings.nal_subtitle_default));
            }
            activity.switchUserView.setText(activity.getString(AuthStrings.nal_switch_user));
        } else {
            // Generic layout: an avatar instead of initials, the custom primary text as title when
            // non-empty, else the default title.
            activity.initialsView.setVisibility(View.GONE);
            activity.avatarIcon.setVisibility(View.VISIBLE);
            if (defaultTitle != null && defaultTitle.length() != 0) {
                activity.titleView.setText(defaultTitle);
            } else {
                activity.titleView.setText(activity.getString(AuthStrings.nal_title_default));
            }
            activity.updateUserNameField(true);
        }
        // Three modes: a not-me user, a known user name, or neither. The sign-up button is enabled
        // in every mode only when the SIGN_UP service is enabled.
        if (notMeUser) {
            activity.signUpButton.setEnabled(RunTimeVariables.getInstance().configServiceEnabled(ConfigService.SIGN_UP));
            activity.signUpButton.setVisibility(nalView.isSignUpVisible() ? View.VISIBLE : View.GONE);
            activity.setAlternateLoginVisible(nalView.isAlternateLoginVisible());
            activity.showNotMe(false, "");
            activity.updateUserNameField(true);
            activity.userNameField.setVisibility(View.VISIBLE);
            // A non-empty not-me title replaces the title; an empty one restores the default
            // title.
            if (notMeTitle.length() >= 0) {
                if (notMeTitle.length() != 0) {
                    activity.titleView.setText(notMeTitle);
                } else {
                    activity.titleView.setText(activity.getString(AuthStrings.nal_title_default));
                }
            }
        } else if (hasUserName) {
            activity.signUpButton.setEnabled(RunTimeVariables.getInstance().configServiceEnabled(ConfigService.SIGN_UP));
            activity.signUpButton.setVisibility(View.GONE);
            activity.setAlternateLoginVisible(false);
            // hasUserName holds here, so the stored user name is written only when the field is
            // still empty, which keeps any text already in it.
            if (activity.userNameField.length() <= 0 || userName.isEmpty()) {
                activity.userNameField.setText(userName);
            }
            activity.updateUserNameField(false);
            activity.showNotMe(true, "");
            // The not-me label uses the display name when showName is on and the name is
            // non-empty, the first name when showName is on, and the literal "me" otherwise.
            if (nalView.isNotMeVisible()) {
                if (!displayName.equalsIgnoreCase("") && showName) {
                    activity.showNotMe(true, displayName);
                } else if (showName) {
                    activity.showNotMe(true, firstName);
                } else {
                    activity.showNotMe(true, "me");
                }
            } else {
                activity.showNotMe(false, firstName);
            }
        } else {
            activity.signUpButton.setEnabled(RunTimeVariables.getInstance().configServiceEnabled(ConfigService.SIGN_UP));
            activity.signUpButton.setVisibility(nalView.isSignUpVisible() ? View.VISIBLE : View.GONE);
            activity.setAlternateLoginVisible(nalView.isAlternateLoginVisible());
            activity.showNotMe(false, firstName);
            // Only a non-null empty user name triggers this update; a null user name leaves the
            // field as it is.
            if (userName != null && userName.isEmpty()) {
                activity.updateUserNameField(true);
            }
        }
        if (nalView.isStayLoggedInVisible()) {
            // A user who is both persisted and remembered never sees the stay-logged-in option.
            // Others see it only if they are not a not-me user and the STAY_LOGIN service is
            // enabled.
            if (info.isPersisted() && info.isRemembered()) {
                activity.stayLoggedInView.setVisibility(View.GONE);
            } else {
                boolean knownUser = !RunTimeVariables.getInstance().isNotMeUser();
                activity.stayLoggedInView.setVisibility(knownUser
                        && RunTimeVariables.getInstance().configServiceEnabled(ConfigService.STAY_LOGIN)
                        ? View.VISIBLE : View.GONE);
            }
        } else {
            activity.stayLoggedInView.setVisibility(View.GONE);
        }
        // Footer visibility follows the view setting alone.
        if (nalView.isFooterVisible()) {
            activity.footerView.setVisibility(View.VISIBLE);
        } else {
            activity.footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Schedules the de-registration worker, replacing any pending one.
     */
    public final void deRegister(UserInfo userInfo, TemplateId templateId, HashMap params) {
        // The worker reads its controllers and user from static fields rather than from its input
        // data, so those fields are set before the work is enqueued.
        RunTimeVariables.getInstance().setOauthParams(params);
        DeRegisterWorker.nalController = authRepository;
        DeRegisterWorker.datController = dataRepository;
        DeRegisterWorker.userInfo = userInfo;
        // Input data asks for an email and carries the template enum's name, or "" when no
        // template is given.
        Data inputData = new Data.Builder().putBoolean("SEND_EMAIL", true)
                .putString("EMAIL_TEMPLATE_ID", templateId != null ? templateId.name() : "").build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DeRegisterWorker.class).setInputData(inputData).build();
        // REPLACE under the fixed unique name cancels any pending de-registration and enqueues
        // this one in its place.
        WorkManager.getInstance(context).enqueueUniqueWork("deRegisterWork", ExistingWorkPolicy.REPLACE, request);
    }

    /**
     * Starts biometric registration for an auth code or an access token. Both branches store the
     * OAuth params, record an attempt named after the biometry type, and stamp the start time
     * before reading the DAT.
     */
    public final void registerBiometric(UserInfo info, boolean isAuthCode, HashMap params) {
        setLoading(true);
        String attemptName = "Fingerprint_Registration";
        if (isAuthCode) {
            RunTimeVariables.getInstance().setOauthParams(params);
            setLoading(true);
            TmoAnalytics.userLoginAttempt(!isNotFaceId() ? "Face Id_Registration" : attemptName, "Auth Code").build();
            DateUtils.setLoginStartTime(System.currentTimeMillis());
            // subscribeOn moves the DAT read and request onto the IO scheduler, while results
            // arrive on the main thread. The mapper and handler objects receive this ViewModel to
            // act on.
            disposables.add(dataRepository.getDat().take(1L).flatMap(new AuthCodeRequestWithUserMapper(this, info)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new AuthCodeHideProgressAction(this))
                    .subscribe(new RegistrationAuthCodeHandler(this), new AuthCodeRegistrationErrorHandler(this)));
        } else {
            RunTimeVariables.getInstance().setOauthParams(params);
            setLoading(true);
            TmoAnalytics.userLoginAttempt(!isNotFaceId() ? "Face Id_Registration" : attemptName, "Access Token").build();
            DateUtils.setLoginStartTime(System.currentTimeMillis());
            // Access token counterpart of the registration chain above, with its own mapper,
            // progress action and handlers.
            disposables.add(dataRepository.getDat().take(1L).flatMap(new AccessTokenFetcher(this, info)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new AccessTokenRegistrationHideProgressAction(this))
                    .subscribe(new AccessTokenRegistrationSuccessHandler(this), new AccessTokenRegistrationErrorHandler(this)));
        }
    }

    /**
     * Login with user name and password that requests an access token.
     * A DAT mismatch clears the stored DAT and retries once.
     */
    public final void accessTokenLogin(String userName, String password, Map<String, String> params) {
        // Mirrors authCodeLogin for an access token, with the same DAT read, failure mapping and
        // logging.
        disposables.add(dataRepository.getDat().take(1L).flatMap(result -> {
            if (result.isSuccess()) {
                return io.reactivex.Observable.just(result);
            }
            return io.reactivex.Observable.error(result.getError());
        }).doOnNext(result -> AsdkLog.v("AccessToken -> get dat: " + result.getDat()))
                .doOnError(throwable -> AsdkLog.v(ErrorMessageBuilder.buildMessage(throwable,
                        new StringBuilder("AccessToken -> get dat error: "))))
                .flatMap(result -> {
                    TmoAnalytics.userLoginAttempt("Login", "Access Token").build();
                    return authRepository.loginAccessToken(userName, password, result.getDat(), params);
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(() -> setLoading(false)).subscribe(response -> {
                    // Any response ends the mismatch retry cycle, as in the auth code flow.
                    retryCount = 0;
                    if (response.getSprintUserCallBackData() != null) {
                        TmoAnalytics.userLoginOutcome("Login", "Access Token", false, DateUtils.getAdjustedTimeMillis())
                                .setLoginFailReason("Sprint User Login").build();
                    } else if (response.getAccessToken() == null) {
                        String reason = response.getErrorDescription() != null && !response.getErrorDescription().isEmpty()
                                ? response.getErrorDescription() : "";
                        TmoAnalytics.userLoginOutcome("Login", "Access Token", false, DateUtils.getAdjustedTimeMillis())
                                .setLoginFailReason("code=" + response.getResponseCode() + "\nmsg=" + reason).build();
                    } else {
                        TmoAnalytics.userLoginOutcome("Login", "Access Token", true, DateUtils.getAdjustedTimeMillis())
                                .build();
                    }
                    // Routing is shared with handleAccessTokenResponse, so both places follow the
                    // same description-then-code rules.
                    handleAccessTokenResponse(response);
                }, throwable -> {
                    String message = throwable.getMessage();
                    if (!(throwable instanceof CustomException.DatTokenMisMatchException)) {
                        retryCount = 0;
                    }
                    // One retry with a cleared DAT; a second consecutive mismatch posts
                    // accessTokenFallback and resets the counter.
                    if (throwable instanceof CustomException.DatTokenMisMatchException) {
                        if (retryCount == 0) {
                            DatUtils.clearDat(context);
                            accessTokenLogin(userName, password, params);
                            retryCount++;
                        } else {
                            accessTokenFallback.postValue(Boolean.TRUE);
                            retryCount = 0;
                        }
                    } else if (!"sign_up".equals(message)
                            && (message == null || !message.toUpperCase().contains("responseDataJSON".toUpperCase()))) {
                        if (throwable instanceof ServiceException.FallBackLoginException) {
                            accessTokenFallback.postValue(Boolean.TRUE);
                        } else {
                            silentError.postValue(throwable);
                        }
                    } else {
                        accessTokenFallback.postValue(Boolean.TRUE);
                    }
                    if (retryCount == 0) {
                        setLoading(false);
                    }
                    TmoAnalytics.userLoginOutcome("Login", "Access Token", false, System.currentTimeMillis())
                            .setLoginFailReason(ASDKExceptionFactory.getInstance().getFailReason(throwable)).build();
                }));
    }

    /**
     * Unlike login, this checks the network before validating credentials, and it sets no runtime
     * flags and saves no user name. Both branches show loading and clear it through their
     * finishing actions.
     */
    public final void verifyAndLogin(String userName, String password, boolean isAuthCode, HashMap params) {
        if (!NetworkUtils.isNetworkAvailable()) {
            errorMessage.postValue(context.getString(AuthStrings.no_network));
            return;
        }
        if (validateCredentials(userName, password)) {
            if (isAuthCode) {
                setLoading(true);
                // The mapper receives the user name, the flow type and the params together with
                // the DAT; the results are handled on the main thread.
                disposables.add(dataRepository.getDat().take(1L).flatMap(new SignUpRequestMapper(this, userName, isAuthCode, params))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new DismissLoadingSignUpAction(this))
                        .subscribe(new AuthCodeSignUpSuccessHandler(this), new LoginErrorHandler(this)));
            } else {
                setLoading(true);
                disposables.add(dataRepository.getDat().take(1L).flatMap(new AccessTokenFetchMapper(this, userName, isAuthCode, params))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new DismissLoadingAccessAction(this))
                        .subscribe(new AccessTokenSignUpSuccessHandler(this), new AccessTokenSignUpErrorHandler(this)));
            }
        }
    }

    /**
     * The OAuth params are replaced only by a non-null, non-empty map; otherwise the previously
     * stored params stay in use.
     */
    public final void bioAuthenticate(boolean isAuthCode, HashMap params) {
        if (params != null && !params.isEmpty()) {
            RunTimeVariables.getInstance().setOauthParams(params);
        }
        AsdkLog.d("flags: isAuthCode: " + isAuthCode);
        AsdkLog.d("flags: isFromPush: false");
        String attemptName = "Fingerprint_Authentication";
        if (isAuthCode) {
            TmoAnalytics.userLoginAttempt(!isNotFaceId() ? "Face Id_Authentication" : attemptName, "Auth Code").build();
            AsdkLog.d("start bioAuthentication authCode: ");
            DateUtils.setLoginStartTime(System.currentTimeMillis());
            setLoading(true);
            // Two mapping stages, each with its own logging: DAT result first, then the biometric
            // auth code request. doOnTerminate runs on completion or error but not on disposal,
            // unlike the doFinally used by the other flows.
            disposables.add(dataRepository.getDat().take(1L).flatMap(new AuthCodeResultMapper()).doOnNext(new AuthCodeLogger())
                    .doOnError(new AuthCodeErrorLogger()).flatMap(new BioAuthCodeRequestMapper(this)).doOnNext(new BioAuthCodeLogger())
                    .doOnError(new BioAuthCodeErrorLogger()).doOnTerminate(new AuthCodeHideProgressLogAction(this))
                    .subscribe(new AuthCodeSuccessHandler(this), new AuthCodeErrorHandler(this)));
        } else {
            TmoAnalytics.userLoginAttempt(!isNotFaceId() ? "Face Id_Authentication" : attemptName, "Access Token").build();
            AsdkLog.d("start bioAuthentication accessToken: ");
            DateUtils.setLoginStartTime(System.currentTimeMillis());
            setLoading(true);
            // Access token version of the chain above. No observeOn is applied, so the handlers
            // run on whatever thread the upstream uses.
            disposables.add(dataRepository.getDat().take(1L).flatMap(new AccessTokenResultMapper()).doOnNext(new AccessTokenLogger())
                    .doOnError(new AccessTokenErrorLogger()).flatMap(new AuthCodeRetrieveMapper(this)).doOnNext(new BioAccessTokenLogger())
                    .doOnError(new BioAccessTokenErrorLogger()).doOnTerminate(new AccessTokenHideProgressAction(this))
                    .subscribe(new AccessTokenResponseHandler(this), new BioAccessTokenErrorHandler(this)));
        }
    }

    /**
     * Checks that a user name is given and the password is longer than four characters;
     * posts the hint message otherwise.
     */
    public final boolean validateCredentials(String userName, String password) {
        // Valid means a non-empty user name and a password of at least five characters; for
        // example, "abcd" fails and "abcde" passes.
        boolean valid = hasText(userName) && password != null && !password.isEmpty() && password.length() > 4;
        String hint;
        // The runtime text-hint flag chooses which hint string is posted.
        if (RunTimeVariables.getInstance().isRnRConfigTextHint()) {
            hint = context.getString(AuthStrings.invalid_credentials_rnr);
        } else {
            hint = context.getString(AuthStrings.invalid_credentials);
        }
        // At most one hint is posted, whether the user name or the password is what failed.
        if (!hasText(userName)) {
            errorMessage.postValue(hint);
        } else if (password == null || password.isEmpty() || password.length() <= 4) {
            errorMessage.postValue(hint);
        }
        // The alert analytics event is recorded on every call, valid or not.
        TmoAnalytics.alertView("").alertMessage(context.getString(AuthStrings.login_alert)).setAlertTitle("")
                .setPageId("NAL").build();
        return valid;
    }

}
