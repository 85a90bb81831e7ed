/*
 * Activity that shows the sign-up web page and turns its outcome into a result for the static
 * resultCallback. onCreate reads the request and data token from the intent extras. It wires a
 * chrome client for progress, a cookie watcher and a SignUpWebClient whose WebFlowCallback
 * receives success or failure, then builds the URL and loads it with signed headers. A shared
 * sessionBuilder and the sessionActions list collect logging records across loading, callbacks and
 * closing. Bit 0x02 of stateFlags marks a user close or back press, and onPause turns it into a
 * USER_CLOSED_UI error before finishing.
 */
package com.valsaro.signupsdk.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProviders;

import storage.ActionLogger;

import auth.AuthCodeService;

import signupapi.SignUpCallback;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkTime;
import com.valsaro.commonssdk.ntp.NetworkUtils;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.ActivityExtensionsKt;
import com.valsaro.commonssdk.utils.AppLifeCycle;
import com.valsaro.commonssdk.utils.AppLocale;
import com.valsaro.commonssdk.utils.DeviceInfo;
import com.valsaro.commonssdk.utils.ResultHolder;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.service.ServiceException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.popsigning.PopImpl;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;
import com.valsaro.ras.model.UserInfo;
import com.valsaro.ras.utils.RasPrefs;
import com.valsaro.signupsdk.model.SignUpAPIRequest;

import asdkcore.ASDKExceptionFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

import org.json.JSONObject;

import resources.Ids;
import resources.Layouts;
import resources.Menus;
import resources.Strings;

import signupmodel.SignUpErrorResponse;

import webflow.AuthRepository;
import webflow.CookieWatcher;
import webflow.SignUpChromeClient;
import webflow.SignUpUrlBuilder;
import webflow.SignUpViewModel;
import webflow.SignUpWebClient;

/**
 * Activity which displays the signup webview
 */

public class SignUpWebViewActivity extends AppCompatActivity {

    /**
     * Bit 0x01 is set when the user leaves the app and is only logged. Bit 0x02 is set by the
     * close button and back presses, and onPause ends the flow when it is set.
     */
    public int stateFlags = 0;

    public WebView webView;

    public Toolbar toolbar;

    public ProgressBar progressBar;

    public ContentLoadingProgressBar loadingBar;

    public AlertDialog alertDialog;

    public RasPrefs rasPrefs;

    public SignUpAPIRequest apiRequest;

    public String dataToken;

    public NetworkTime networkTime;

    public SignUpWebClient signUpClient;

    public CookieWatcher cookieWatcher;

    public SignUpChromeClient webChromeHandler;

    public SignUpViewModel viewModel;

    public SessionAction.Builder sessionBuilder;

    /**
     * Subscriptions for pending access-token requests, disposed in onDestroy so they stop once the
     * activity is gone.
     */
    public final ArrayList<Disposable> disposables = new ArrayList<>();

    /**
     * Response and web_close actions gathered on success and passed to AuthCodeService; cleared on
     * close, on back press and by any final web close.
     */
    public final ArrayList<SessionAction> sessionActions = new ArrayList<>();

    /**
     * Static, so one callback is shared by every instance and must be set before launch. While it
     * is null, results are dropped and the success paths return without finishing.
     */
    public static SignUpCallback resultCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setSecureFlag(this);
        setContentView(Layouts.signUpWebView);
        new AppLifeCycle().setUpAnalytics();
        TmoAnalytics.activityLaunch("SignUpWebViewActivity").
                componentId(getClass().getName()).build();

        viewModel = ViewModelProviders.of(this).get(SignUpViewModel.class); //view model for sign up

        // A failure here leaves rasPrefs null, and that null is passed on to AuthCodeService on
        // success.
        try{
            rasPrefs = RasPrefs.getInstance();
        }catch (Exception ex){
            AsdkLog.e(ex);
        }


        webView = findViewById(Ids.webView);
        toolbar = findViewById(Ids.toolbar);
        progressBar = findViewById(Ids.progressBar);
        loadingBar = findViewById(Ids.loadingBar);


        // The toolbar is attached and given its close listener only when the runtime enables it.
        if(RunTimeVariables.getInstance().isWebFlowToolbarVisibility()) {
            setSupportActionBar(toolbar);
            toolbar.setVisibility(View.VISIBLE);
            if (RunTimeVariables.getInstance().isWebFlowToolbarCustomized()) {
                toolbar.setBackgroundColor(RunTimeVariables.getInstance().getWebFlowToolbarColor());
            }
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setOnMenuItemClickListener(this::onCloseMenuItemClicked);
        }

         // The web client built below dereferences apiRequest, so the intent must carry it under
         // "apiRequest"; the token is read under the key "datToken".
         Bundle bundle = getIntent().getExtras();
         if (bundle != null) {
            apiRequest = bundle.getParcelable("apiRequest");
            dataToken = bundle.getString("datToken");
        }

        // setup listeners/handlers for webview and cookie management
        //@formatter:off
        webChromeHandler = new SignUpChromeClient(this::setLoadingProgress);
        cookieWatcher = new CookieWatcher(new CookieWatcher.Listener() {
            @Override
            public void onChanged() { }
            @Override
            public void onClearRequested() {
                // Each tracked cookie name is passed to removeCookie before the tracking map
                // itself is emptied.
                CookieWatcher watcher = cookieWatcher;
                for (String name : watcher.cookies.keySet()) {
                    watcher.removeCookie(name);
                }
                watcher.cookies.clear();
            }
        });
        signUpClient = new SignUpWebClient(cookieWatcher, new WebFlowCallback(), getApplicationContext(), apiRequest.getOauthParameters(),dataToken);
        //@formatter:on

        // setup webview
        int orientation = getResources().getConfiguration().orientation;
        // The WebView gets its clients here, before any URL is loaded.
        SignUpViewModel.setUpWebView(webView, webChromeHandler, signUpClient, orientation);

        try {
            // networkTime must be set before loadSignUpUrl, because startSessionAction reads the
            // time from it.
            networkTime = NetworkTime.getInstance();
            String loadSignUpUrl = "";
            // A URL build failure is rethrown as MISSING_INPUT; the outer catch logs it, reports it
            // through closeWithError and finishes the activity.
            try {
                loadSignUpUrl = SignUpUrlBuilder.build(apiRequest, RunTimeVariables.getInstance().getEnvironment(),
                        RunTimeVariables.getInstance().isAccessToken());
            } catch (ASDKException e) {
                AsdkLog.e(e);

                throw ASDKExceptionFactory.getInstance()
                        .create(ExceptionCode.MISSING_INPUT, "url for signup is missing");
            }
            loadSignUpUrl(loadSignUpUrl); // call after setting up webView & signUpClient
        } catch (ASDKException ex) {
            AsdkLog.e(ex);
            closeWithError(ex);
            finish();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // When the toolbar is customized, the first item of the close menu gets the runtime icon.
        getMenuInflater().inflate(Menus.closeMenu, menu);
        if(RunTimeVariables.getInstance().isWebFlowToolbarCustomized()) {
            MenuItem closeButtonIcon = menu.getItem(0);
            closeButtonIcon.setIcon(RunTimeVariables.getInstance().getWebFlowToolbarCloseIcon());
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it does not outlive its window, and pending token
        // requests are then disposed.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        for(Disposable disposable: disposables){
            disposable.dispose();
        }
        TmoAnalytics.activityDestroy("SignUpWebViewActivity")
                .componentId(getClass().getName()).build();
    }
    
    /**
     * Sets bit 0x02 and finishes; the resulting onPause sees the bit and reports USER_CLOSED_UI
     * through closeWithError. The click counts as handled for every item id.
     */
    private boolean onCloseMenuItemClicked(MenuItem item) {
        int id = item.getItemId();

        if (Ids.closeButton == id) {
            this.stateFlags |= 0x02;
            AsdkLog.d("SignUp Close Button Pressed");
            this.sessionActions.clear();
            RunTimeVariables.getInstance().setWebFlowToolbarCloseIconClicked(true);
            TmoAnalytics.iconClickEvent("Close","page","SIGN_UP").action("Close").controlName("Close").
                    build();
            finish();
        }

        return true;
    }

    @Override
    public final void onBackPressed() {
        // Uses the same close marking as the menu button, so the pause that follows ends the flow
        // as a user cancel.
        this.stateFlags |= 0x02;
        AsdkLog.d("onBackPressed");
        this.sessionActions.clear();
        super.onBackPressed();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            // Bit 0x02 is set here and cleared again when only the web history goes back, so
            // that pause does not end the flow.
            this.stateFlags |= 0x02;
            AsdkLog.d("onBackPressed");
            // With a request present, only the page history goes back and the bit is cleared.
            // Otherwise the request is reloaded from the extras and the key falls through with bit
            // 0x02 still set, so a following pause ends the flow.
            if (this.apiRequest != null) {
                webView.goBack();
                this.stateFlags &= ~0x02;
                return true;
            } else {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    apiRequest = bundle.getParcelable("apiRequest");
                }
            }
        }
        // If it wasn't the Back key or there's no web page history,
        // handle the key event as normal
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onUserLeaveHint() {
        AsdkLog.d("onUserLeaveHint");
        // Recorded only for the pause log; onPause acts on bit 0x02 alone.
        this.stateFlags |= 0x01;
        super.onUserLeaveHint();
    }

    @Override
    public final void onPause() {
        AsdkLog.d("Agent activity paused: "+((stateFlags & 0x02) != 0)+"/"+((stateFlags & 0x01) != 0));
        if (((this.stateFlags & 0x02) != 0)) {
            AsdkLog.d("Cancelling ongoing API call");
            if (webView != null) {
                webView.stopLoading();

            }
            // The USER_CLOSED_UI exception is obtained by throwing and catching it. It is passed
            // to closeWithError after the termination reason is set, and then the activity
            // finishes.
            try {
                throw ASDKExceptionFactory.getInstance().create(ExceptionCode.USER_CLOSED_UI, ExceptionCode.USER_CLOSED_UI.getErrorDescription());
            }catch (Exception e) {
                AsdkLog.d("onPause Current signup page, finish()");
                ActionLogger.getTracker(SignUpViewModel.getFlowType()).setTerminationReason("User terminated app");
                closeWithError(e);
                finish();
            }

        }
        super.onPause();
        TmoAnalytics.pageViewStop("True Native", "SIGN_UP").componentId(getClass().getName()).build();
        AsdkLog.d("onPause");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Refreshes the time source on every start, since session-action timestamps are read from
        // it.
        this.networkTime = NetworkTime.getInstance();
    }

    @Override
    public final void onResume() {
        super.onResume();
        TmoAnalytics.pageViewStart("True Native","SIGN_UP").componentId(getClass().getName()).build();
        TmoAnalytics.pageViewAdobe("True Native","SIGN_UP").componentId(getClass().getName()).build();

    }

    /**
     * Close action for WebView. Call this when the user has cancelled sign-up, or an error has
     * occurred.
     *
     * @param e exception to use when invoking the result callback
     */
    public final void closeWithError(Exception e) {

        // Logging failures are caught so the callback below still receives the error.
        try {
            AsdkLog.d("REM webview close event captured");
            // A failure before any load has no builder yet, so one is started with an empty route.
            if (sessionBuilder == null) {
                startSessionAction("");
            }
            ActionLogger.recordException(sessionBuilder, e, networkTime.getSystemOrCachedTime(), SignUpViewModel.getFlowType());
            Context context = SignUpWebViewActivity.this.getApplicationContext();
            SessionAction sessionAction = sessionBuilder.build();
            ActionLogger.logAction(context, sessionAction, SignUpViewModel.getFlowType());
            // Records the final web_close, which also clears sessionActions.
            recordWebClose(true);
        } catch (Exception ex) {
            AsdkLog.e(ex, "REM exception :" + ex.getMessage());
        }
        if (resultCallback != null) {
            resultCallback.onError(e);
        }
    }

    /**
     * Load the web sign-up UI into the WebView
     *
     * @param signUpUrl url for the sign-up
     * @throws ASDKException exception thrown
     */
    public final void loadSignUpUrl(String signUpUrl) throws ASDKException {
        // Without a network only the dialog is shown; the page is not loaded and the activity
        // stays open.
        if(!NetworkUtils.isNetworkAvailable())
        {
            showErrorDialog(getResources().getString(Strings.errorDialogTitle),getResources().getString(Strings.errorDialogMessage),this);
            return;
        }
        try {
            Context context = getApplicationContext();
            String authorization = dataToken;

            HashMap<String, String> appSignUpHeaders = new HashMap<>();
            // With a release value R the agent reads "IAM_Device_Agent/2.0 Android/R".
            String deviceAgent = String.format(("%s/2.0 Android/%s"),"IAM_Device_Agent",Build.VERSION.RELEASE);

            AsdkLog.v("result DEVICE_AGENT: " + deviceAgent);
            appSignUpHeaders.put("Device-Agent", deviceAgent);
            appSignUpHeaders.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
            appSignUpHeaders.put("authorization", authorization);
            // The PoP signer receives the URL and the header map as it stands at this point. That
            // map holds the first three headers but not yet x-device-id, so reordering header
            // lines changes what is passed to signing.
            appSignUpHeaders.put("x-authorization", new PopImpl(RunTimeVariables.getInstance().getPopTokenTTL()).signGetWithPop(signUpUrl, appSignUpHeaders));
            appSignUpHeaders.put("x-device-id", DeviceInfo.getDeviceId(context));


            AsdkLog.v("CookieWatcher: beforeLoad(\"" + signUpUrl + "\")");
            AsdkLog.v(">>>>>>>>>>>> REQUEST");
            // Cookies are prepared for the URL, and a fresh session builder is started, before the
            // load so later callbacks log against this request.
            cookieWatcher.beforeLoad(signUpUrl);
            AsdkLog.v(">>>>>>>>>>>>");
            startSessionAction(signUpUrl);

            webView.loadUrl(signUpUrl, appSignUpHeaders);

            SignUpViewModel.logRequest(signUpUrl, appSignUpHeaders);
            // reset the shared repository before tracking the new url
            AuthRepository repository;
            // Creates the shared repository under the class lock if absent, then clears its
            // previous result so only the new URL's outcome is tracked.
            synchronized (AuthRepository.class) {
                if (AuthRepository.instance == null) {
                    AuthRepository.instance = new AuthRepository();
                }
                repository = AuthRepository.instance;
            }
            repository.result = null;
            AuthRepository.getInstance().track(signUpUrl);


        } catch (Exception ex) {
            // Any failure while building headers or loading is reported through closeWithError and
            // ends the activity.
            AsdkLog.e(ex);
            closeWithError(ex);
            finish();
        }
    }

    /**
     * Receives the page loading progress reported by the chrome client
     *
     * @param newProgress integer of WebView progress
     */
    private void setLoadingProgress(int newProgress) {
        updateProgressBar(newProgress);
    }

    /**
     * Update the progress bar being displayed on the WebView
     *
     * @param newProgress page loading progress, from 0 to 100
     */
    public final void updateProgressBar(int newProgress) {
        // 0 shows the bar; it hides once progress reaches 100.
        if (newProgress == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (newProgress == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        // Values in between only move the bar, e.g. 45 sets progress to 45 and leaves visibility
        // as it is.
        progressBar.setProgress(newProgress);
    }

    /**
     * Helper method for displaying error messages in a dialog to the user.
     * Dismisses the dialog when its OK button is pressed.
     *
     * @param title           Title of error
     * @param message         Error message to display
     * @param thisActivityRef Reference to current activity
     */
    public final void showErrorDialog(final String title, final String message,
                                 final Activity thisActivityRef) {
        // The dialog cannot be cancelled by back or outside taps; only OK dismisses it. It is kept
        // in alertDialog so onDestroy can dismiss it, and the activity itself stays open.
        final AlertDialog.Builder builder = new AlertDialog.Builder(thisActivityRef);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(thisActivityRef.getString(Strings.okButton),
                (dialog, which) -> dialog.dismiss());
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Update SessionAction with WebView close details
     *
     * @param isLast value to indicate if is last WebView close action (i.e. after WebView has completed & closed)
     * @throws ASDKException thrown while recording the action
     */
    public final void recordWebClose(boolean isLast) throws ASDKException {
        // The action carries only its name and start time. A last close clears sessionActions
        // instead of adding to them, and either way the action is logged.
        SessionAction action = new SessionAction.Builder()
                .addExtraAction(new Pair<>("actionName", "web_close"))
                .addTimestamp("actionStartTime", networkTime.getSystemOrCachedTime())
                .build();
        if (isLast) {
            sessionActions.clear();
        } else {
            sessionActions.add(action);
        }
        ActionLogger.logAction(this, action, SignUpViewModel.getFlowType());
    }

    /**
     * create sessionAction for API call
     * @param apiUrl apiRoute
     * @throws ASDKException thrown
     */
    public final void startSessionAction(String apiUrl) throws ASDKException {
        // Each call replaces the builder, so response details added later attach to the most
        // recent request.
        this.sessionBuilder = new SessionAction.Builder();
        this.sessionBuilder.addExtraAction(
                        new Pair<>("actionName", "SignUp"),
                        new Pair<>("apiRoute", apiUrl),
                        new Pair<>("apiProvider", "eui"))
                .addTimestamp("apiStartTime", networkTime.getSystemOrCachedTime());
    }

   public final class WebFlowCallback implements SignUpWebClient.Callback {

        @Override
        public final void onSuccess(String responseMessage) {
            // A failed user lookup is only logged, and the access token passed on is then null.
            UserInfo userInfo = null;
            try {
                userInfo = UserInfo.fromContext(SignUpWebViewActivity.this.getApplicationContext());
            } catch (Exception ex) {
                AsdkLog.e(ex);
            }
            // An empty message returns before any logging or result, leaving the activity open.
            if (responseMessage.isEmpty()) {
                return;
            }
            try {
                // Logs a 200 response action and a web_close action, and both land in
                // sessionActions for the auth code response. Logging failures do not stop delivery
                // below.
                ActionLogger.getTracker(SignUpViewModel.getFlowType()).setStatus("success");
                sessionBuilder.addExtraAction(new Pair<>("apiHttpStatus","200"));
                SessionAction sessionAction = ActionLogger.
                        buildResponseAction(sessionBuilder, responseMessage, new JSONObject(apiRequest.getOauthParameters()).toString(), networkTime.getSystemOrCachedTime(), "", SignUpViewModel.getFlowType());
                sessionActions.add(sessionAction);
                ActionLogger.logAction(SignUpWebViewActivity.this, sessionAction, SignUpViewModel.getFlowType());
                recordWebClose(false);
            }catch (Exception exception){
               AsdkLog.d(exception.getMessage());
            }
            // Outside access-token mode, the auth code response is built from the token, the
            // response and the gathered actions, then delivered. Errors go to onError, and the
            // activity finishes either way.
            if(!RunTimeVariables.getInstance().isAccessToken()) {
                if (resultCallback == null)
                    return;
                try {
                    String accessToken = null;
                    if (userInfo != null) {
                        accessToken = userInfo.getAccessToken();
                    }
                    AuthCodeResponse authCodeResponse=AuthCodeService.buildAuthCodeResponse(accessToken, responseMessage, sessionActions, rasPrefs);
                    ResultHolder<AuthCodeResponse> authCodeResponseResultHolder= new ResultHolder<>(authCodeResponse);
                    resultCallback.onSuccess(authCodeResponseResultHolder);
                }catch (Exception ex) {
                    AsdkLog.e(ex);
                    resultCallback.onError(ex);
                }
                finish();
            }else {
                if (resultCallback == null) {
                    return;
                }
                // A response containing the literal "statusCode":303 goes to the redirect handler.
                // Any other response starts the access-token request, whose completion or error
                // hides the loader and finishes through doFinally.
                if (responseMessage.contains("\"statusCode\":303")) {
                    signUpClient.handleRedirect(responseMessage, userInfo != null ? userInfo.getAccessToken() : null, sessionActions, resultCallback);
                    finish();
                } else {
                    loadingBar.setVisibility(View.VISIBLE);
                    AsdkLog.d("AccessToken call for SignUp webFlow");
                    // The subscription is kept so onDestroy can dispose it.
                    SignUpWebViewActivity.this.disposables.add(signUpClient.requestAccessToken(responseMessage, resultCallback).doFinally(() -> hideLoaderAndFinish()).subscribe());
                }
            }
        }

        private void hideLoaderAndFinish() throws Exception {
            loadingBar.setVisibility(View.GONE);
            finish();
        }

        @Override
        public final void onFailure(String responseMessage, String reason) {

            // A response that does not parse gives null and is reported as a ServerErrorException
            // carrying the reason; a parsed one gets the reason and flow mode set.
            SignUpErrorResponse signUpError = SignUpErrorResponse.parse(responseMessage);

            if(signUpError != null){
                signUpError.setReason(reason);
                signUpError.setAccessTokenFlow(RunTimeVariables.getInstance().isAccessToken());
            }
            try{
                ActionLogger.getTracker(SignUpViewModel.getFlowType()).setStatus("failed");
                // Logs a 500 response action and a final web close, which clears sessionActions.
                sessionBuilder.addExtraAction(new Pair<>("apiHttpStatus","500"));
                SessionAction sessionAction = ActionLogger.buildResponseAction(sessionBuilder, responseMessage,
                        new JSONObject(apiRequest.getOauthParameters()).toString(),
                        networkTime.getSystemOrCachedTime(), reason, SignUpViewModel.getFlowType());
                ActionLogger.logAction(SignUpWebViewActivity.this, sessionAction, SignUpViewModel.getFlowType());
                recordWebClose(true);
            }catch (Exception exception){
                AsdkLog.d(exception.getMessage());
            }

            if (resultCallback != null) {
                if (signUpError != null)
                    resultCallback.onFailure(signUpError);
                else {
                    ServiceException.ServerErrorException exception = new ServiceException.ServerErrorException(
                            ExceptionCode.SERVER_ERROR_EXCEPTION.getErrorCode(), "Signup failed for Invalid URL: " + reason);
                    resultCallback.onError(exception);
                }
            }
            // Finishes even when no callback is set.
            finish();
        }
    }


}
