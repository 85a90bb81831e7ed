/*
 * Hosts a web view that loads an actions URL built from intent extras and reports the outcome back
 * through the view model. onCreate reads the OAuth params and token, initViewModel wires the
 * cookie helpers, web view client and view model, and buildActionsUrl builds the URL and hands it
 * to startLoading, which checks the network, configures the web view and loads the page with
 * headers. Page events return through WebClientCallbacks, which track cookies, progress and the
 * first page load, and end the activity on success or error. closeFlags and the tracked booleans
 * are shared state that lifecycle callbacks read, for example to decide whether a pause counts as
 * a user close.
 */
package com.valsaro.actions.webview;

import app.actions.ActionsViewModel;
import app.actions.AuthViewModelFactory;
import app.actions.AuthWebViewClient;
import app.actions.CookieFlusher;
import app.actions.CookieWatcher;
import app.actions.IamWebHelper;
import app.actions.LoginStateHandler;
import app.actions.ProgressChromeClient;
import app.actions.RedirectResolver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import asdkcore.ASDKExceptionFactory;

import com.valsaro.actions.ErrorStrings;
import com.valsaro.actions.Layouts;
import com.valsaro.actions.MenuIds;
import com.valsaro.actions.ViewIds;
import com.valsaro.commonssdk.models.LoginState;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.ntp.NetworkUtils;
import com.valsaro.commonssdk.sessionaction.SessionAction;
import com.valsaro.commonssdk.utils.ActivityExtensionsKt;
import com.valsaro.commonssdk.utils.AppLifeCycle;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;
import com.valsaro.ras.web.ASDKWebViewClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONObject;

import storage.ActionLogger;

public class WebViewActivity extends AppCompatActivity {
    public static final String CLOSE_CLICKED = "Close";
    public static final String NO_MESSAGE = "No Message";
    public AuthWebViewClient webViewClient;
    public ActionsViewModel viewModel;
    public AlertDialog noInternetDialog;
    public String actionsUrl;
    /**
     * Set when the first page finishes or when loading is abandoned; onBackPressed ignores back
     * until it is true, and onDestroy clears it.
     */
    public boolean afterLoadTracked = false;
    public boolean beforeLoadTracked = false;
    public CookieFlusher sessionHolder;
    public CookieWatcher cookieWatcher;
    /**
     * Last orientation seen, so onConfigurationChanged notifies the page only when it actually
     * changes.
     */
    public int orientation = 0;
    /**
     * Bit flags: 2 marks a close by the user through the close button or back, and 1 marks leaving
     * through onUserLeaveHint; onPause acts only on bit 2, and onResume clears both while no page
     * is loaded.
     */
    public int closeFlags = 0;
    public WebView webView;
    public IamWebHelper cookieWatcherState;
    public String datToken;
    public boolean stopTracked = false;
    public boolean isBioFlow;
    public ProgressBar progressBar;
    public HashMap<String, String> oAuthParams;
    /**
     * Headers merged into the next load only; startLoading clears them after loadUrl.
     */
    public HashMap extraHeaders;
    /**
     * Page progress from the chrome client is forwarded to updateProgress.
     */
    public final ProgressChromeClient chromeClient = new ProgressChromeClient(this::updateProgress);

    /**
     * Bound to the view model's loading flag: the bar shows while loading, and when loading turns
     * false the activity also finishes and removes its task.
     */
    private void setProgressBarVisible(ContentLoadingProgressBar loadingProgress, Boolean visible) {
        loadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            finishAndRemoveTask();
        }
    }

    /**
     * Logs the url being loaded together with the names of its additional headers.
     */
    public static void logUrlAndHeaders(String url, HashMap headers) {
        AsdkLog.v("Actions Activity URL:" + url);
        // Only header names are logged, never their values; an empty map logs just the URL.
        if (headers.size() > 0) {
            AsdkLog.v("Additional headers");
            Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> next = it.next();
                AsdkLog.v(next.getKey());
            }
        }
    }

    /**
     * Every item is reported as handled by returning true, but only the close button sets the
     * user-close flag, records the click, sends the analytics event and finishes.
     */
    private boolean onToolbarItemClicked(RunTimeVariables runTimeVariables, MenuItem item) {
        if (ViewIds.closeButton == item.getItemId()) {
            closeFlags |= 2; //Closed by the user
            AsdkLog.d("Actions Close Button Pressed");
            runTimeVariables.setWebFlowToolbarCloseIconClicked(true);
            TmoAnalytics.iconClickEvent(CLOSE_CLICKED, "page", "ACTIONS")
                    .action(CLOSE_CLICKED).controlName(CLOSE_CLICKED).build();
            finish();
        }
        return true;
    }

    public final void returnError(int errorCode, String description, String url) {
        // The agent receives the error first, so a failure in the session logging below cannot
        // stop it; logging failures are only logged, and the task ends either way.
        viewModel.actionsAgent.onError(errorCode, description, url);
        try {
            AsdkLog.d("ReturnError REM webview close event captured");
            ActionLogger.getInstance(viewModel.appContext).setStatus("failed");
            // An error code of -1 is logged as HTTP status "500"; any other code is logged as its
            // own number, e.g. 404 becomes "404".
            viewModel.sessionBuilder.addExtraAction(
                    new Pair<>("apiHttpStatus", errorCode == -1 ? "500" : String.valueOf(errorCode)));
            // Missing URL params are written as an empty JSON object "{}".
            SessionAction action = ActionLogger.createSessionAction(viewModel.sessionBuilder, description,
                    new JSONObject(viewModel.urlParams == null ? new HashMap<String, String>() : viewModel.urlParams).toString(),
                    viewModel.networkTime.getSystemOrCachedTime(), "", viewModel.appContext);
            ActionLogger.reportSessionAction(viewModel.appContext, action, viewModel.sessionId);
            viewModel.addWebCloseAction();
        } catch (Exception exception) {
            AsdkLog.e(String.format("REM exception in ReturnError : %s %n %s ", exception, exception.getMessage()));
        }
        AsdkLog.d("Actions Activity returnError, finish()");
        finishAndRemoveTask();
    }

    /**
     * This method will show the No internet Dialog
     *
     */
    public final void showNoInternetDialog(String titleMsg, String contentMsg, Activity mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Not cancelable, so the dialog stays until its settings button is pressed, which
        // dismisses it and opens the system settings screen.
        builder.setCancelable(false);
        builder.setTitle(titleMsg);
        builder.setMessage(contentMsg);
        builder.setPositiveButton(mContext.getString(ErrorStrings.openSettings),
                (dialog, which) -> {
                    dialog.dismiss();
                    mContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
                });
        noInternetDialog = builder.create();
        noInternetDialog.show();
    }

    /**
     * Initialises the cookie helpers, the web view client and the view model.
     *
     */
    public final void initViewModel() throws ASDKException {
        // The loading bar captured here is the one that the isLoading observer at the end of this
        // method toggles.
        ContentLoadingProgressBar progressBar = findViewById(ViewIds.loadingBar);
        AsdkLog.d("Actions Activity Found webview UI element");

        webView = findViewById(ViewIds.webView);
        extraHeaders = new HashMap();
        cookieWatcherState = IamWebHelper.getInstance(getApplicationContext());
        AsdkLog.d("Actions Activity Created IAMAgentStateHolder & CookieWatcher instances");
        final Context mContext = getApplicationContext();
        final EnvironmentSdkImpl instance = EnvironmentSdkImpl.INSTANCE;
        String webViewHost = instance.getEnvironmentConfig(
                RunTimeVariables.getInstance().getEnvironment(), "WEBVIEW_HOST");
        CookieFlusher holder;
        // Creates the shared CookieFlusher only when none exists, under the class lock so two
        // callers cannot each create one; onDestroy clears it, so the next activity builds a new
        // one.
        synchronized (CookieFlusher.class) {
            if (CookieFlusher.INSTANCE == null) {
                CookieFlusher.INSTANCE = new CookieFlusher(mContext, webViewHost);
            }
            holder = CookieFlusher.INSTANCE;
        }
        sessionHolder = holder;
        cookieWatcher = new CookieWatcher(
                instance
                        .getEnvironmentConfig(
                                RunTimeVariables.getInstance().getEnvironment(), "WEBVIEW_HOST"),
                new CookieWatcher.CookieListener() {
                    @Override
                    public void onCookieRemoved(String name) {
                        AsdkLog.v("cookie removed: " + name);
                        // Mirrors the web view's cookie removals into the session's cookie map.
                        sessionHolder.session.cookies.remove(name);
                        // Losing the IAM_SESSION_ID cookie means logout: a local
                        // "login_state_change" broadcast carries the previous state, LOGGED_OUT
                        // and a null user id, then the runtime login state is set to LOGGED_OUT
                        // and the remaining cookie names are logged.
                        if ("IAM_SESSION_ID".equals(name)) {
                            LoginStateHandler handler = sessionHolder.session;
                            LoginState newState = LoginState.LOGGED_OUT;
                            LoginState currentState = handler.runTimeVariables.getLogin();
                            AsdkLog.i("changing login state from " + currentState + " to " + newState);
                            Intent intent = new Intent("login_state_change");
                            intent.putExtra("current_state", currentState.name());
                            intent.putExtra("new_state", newState.name());
                            intent.putExtra("user_id", (String) null);
                            LocalBroadcastManager.getInstance(handler.context).sendBroadcast(intent);
                            LoginState loggedIn = LoginState.LOGGED_IN;
                            if (newState == loggedIn) {
                                handler.runTimeVariables.setLogin(loggedIn);
                            } else {
                                handler.runTimeVariables.setLogin(newState);
                            }
                            AsdkLog.i("login state is now:" + handler.runTimeVariables.getLogin());
                            AsdkLog.v("[LoginStateHandler cookie store] {\n");
                            for (Map.Entry entry : (Set<Map.Entry>) handler.cookies.entrySet()) {
                                AsdkLog.v("\t" + (String) entry.getKey());
                            }
                            AsdkLog.v("} [LoginStateHandler cookie store]");
                        }
                    }

                    @Override
                    public void onCookieAdded(String name, String value) {
                        AsdkLog.v("cookie added: " + name);
                        // Mirrors each cookie the watcher reports into the session's cookie map.
                        sessionHolder.session.cookies.put(name, value);
                    }
                });
        AsdkLog.d("Actions Activity Created IAMWebViewClient instance");
        // oAuthParams and datToken must already be read from the intent, which onCreate does
        // before calling this method.
        webViewClient =
                new AuthWebViewClient(this, oAuthParams, cookieWatcher, new WebClientCallbacks(), datToken);

        /*Instantiate viewmodel*/
        AuthViewModelFactory authViewModelFactory = new AuthViewModelFactory(getApplication(), webViewClient);
        // The provider reuses this activity's existing view model if one exists, so the factory
        // and its web view client are used only when a new one is created.
        ActionsViewModel viewModel = new ViewModelProvider(this, authViewModelFactory).get(ActionsViewModel.class);
        this.viewModel = viewModel;
        AsdkLog.d("Actions Activity Created WebViewModel instance");

        //Set the loading state to the progress bar
        viewModel.isLoading.observe(this, isLoading -> setProgressBarVisible(progressBar, isLoading));
    }

    /**
     * Needs initViewModel to have run, since the view model builds the URL. The bio flow builds it
     * from the payload as JSON and the other flow uses buildUrl; on success the URL goes on to
     * startLoading.
     */
    public final void buildActionsUrl() throws ASDKException {
        isBioFlow = getIntent().getBooleanExtra("isBioFlow", false);
        AsdkLog.d("Actions Activity Is Bio server action flow: " + isBioFlow);

        String userId = getIntent().getStringExtra("user_id");
        String data = getIntent().getStringExtra("actions");

        try {
            //Handle the exception scenarios for Null value
            if (null == oAuthParams) {
                ASDKExceptionFactory.getInstance()
                        .throwError(ExceptionCode.NULL_VALUE, "OauthParams are missing");
            }
            if (null == datToken || TextUtils.isEmpty(datToken)) {
                ASDKExceptionFactory.getInstance()
                        .throwError(ExceptionCode.NULL_VALUE, "Dat token is missing");
            }
            if (null == data || TextUtils.isEmpty(data)) {
                ASDKExceptionFactory.getInstance()
                        .throwError(ExceptionCode.NULL_VALUE, "Actions are missing");
            }
            AsdkLog.d("Actions Activity  Attempt to find actions url");
            if (isBioFlow) {
                actionsUrl = viewModel.buildUrlFromJson(data, oAuthParams, userId);
            } else {
                actionsUrl = viewModel.buildUrl(data, oAuthParams, userId);
            }
            AsdkLog.d("Actions Activity  Actions url: " + actionsUrl);
            startLoading(actionsUrl);
        } catch (final ASDKException exception) {
            AsdkLog.e("Actions Activity  Unable to build actions url " + exception);
            // Marked as loaded so back is no longer ignored; then the view model reports the error
            // and the task ends.
            afterLoadTracked = true;
            viewModel.returnError(exception);
            AsdkLog.d("Actions Activity returnException, finish()");
            finishAndRemoveTask();
        }
    }

    public final void setupWebView() throws ASDKException {
        AsdkLog.d("Setup webview method started");
        CookieSyncManager.getInstance().sync();

        final RunTimeVariables instance = RunTimeVariables.getInstance();

        // Initialize local variables
        webView = findViewById(ViewIds.webView);
        progressBar = findViewById(ViewIds.progressBar);
        Toolbar toolbar = findViewById(ViewIds.toolbar);

        // Set the toolbar based on configuration
        if (instance.isWebFlowToolbarVisibility()) {
            // The toolbar keeps its layout default unless runtime settings ask for it; then it
            // becomes the action bar without a title, is optionally recolored, and routes item
            // clicks to onToolbarItemClicked.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            toolbar.setVisibility(View.VISIBLE);

            // update toolbar color
            if (RunTimeVariables.getInstance().isWebFlowToolbarCustomized()) {
                toolbar.setBackgroundColor(instance.getWebFlowToolbarColor());
            }

            toolbar.setOnMenuItemClickListener(item -> (onToolbarItemClicked(instance, item)));
        }

        // Clear cache data if there is any
        if (instance.isClearCache()) {
            // The clear-cache request is consumed here, so the cache is cleared once; cookies are
            // deleted only when that is also requested, and a failure there is reported without
            // stopping setup.
            instance.setClearCache(false);
            webView.clearCache(true);
            try {
                if (RunTimeVariables.getInstance().isShouldDeleteCookies()) {
                    CookieManager.getInstance().removeAllCookie();
                }
            } catch (final Exception exception) {
                AsdkLog.v(exception.getMessage());
                ASDKExceptionFactory.getInstance().reportException(exception, exception.getMessage());
            }
        }

        // Initialize webview settings
        webView.getSettings().setAllowFileAccess(false);
        // File access, password saving and automatic window opening are off; JavaScript and DOM
        // storage are on; zoom works by gesture with no on-screen controls.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Set the web chrome client processor
        webView.setWebChromeClient(chromeClient);

        // Set the view client
        webView.setWebViewClient(webViewClient);

        orientation = getResources().getConfiguration().orientation;
        // For any non-portrait start, the page learns its orientation through a script queued on
        // the web view client, e.g. landscape queues a call with 'LANDSCAPE'; portrait queues
        // nothing.
        if (Configuration.ORIENTATION_PORTRAIT != orientation) {
            //Queue the orientation callback for the page
            String js = "javascript:if (IAMCallbacks) IAMCallbacks.orientationChanged('"
                    + (Configuration.ORIENTATION_PORTRAIT == orientation
                    ? "PORTRAIT"
                    : (Configuration.ORIENTATION_LANDSCAPE == orientation
                    ? "LANDSCAPE"
                    : "UNDEFINED"))
                    + "')";
            webViewClient.javascriptParams.add(js);
        }
    }

    @Override
    public final void onBackPressed() {
        // The flag is set even when back is ignored, so a later pause still counts as a user
        // close; back takes effect only after the first page has finished or loading was
        // abandoned.
        closeFlags |= 2; //User closed with Back click
        AsdkLog.d("%s %s", "Actions Activity ", "onBackPressed");
        if (!afterLoadTracked) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        AsdkLog.d("Actions Activity configuration changed");
        // Only a real orientation change is sent to the page, through the helper's script
        // injection, and the new value is stored for the next comparison.
        if (newConfig.orientation != orientation) {
            orientation = newConfig.orientation;
            cookieWatcherState.injectJavascript(this.webView,
                    "IAMCallbacks.orientationChanged('"
                            + (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation
                            ? "PORTRAIT"
                            : (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation
                            ? "LANDSCAPE"
                            : "UNDEFINED"))
                            + "')",
                    new String[]{"IAMCallbacks"});
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setSecureFlag(this);
        AsdkLog.d("Actions Activity Xml attached");

        setContentView(Layouts.webViewLayout);

        // OAuth params and token must be read before initViewModel, since the web view client is
        // built with them.
        oAuthParams = (HashMap<String, String>) getIntent().getSerializableExtra("oAuthParams");
        datToken = getIntent().getStringExtra("dat_token");
        new AppLifeCycle().setUpAnalytics();
        TmoAnalytics.activityLaunch("WebViewActivity").componentId(getClass().getName()).build();
        // initViewModel must run first because buildActionsUrl uses the view model; an
        // ASDKException from either is only logged, which leaves the activity open.
        try {
            initViewModel();
            buildActionsUrl();
        } catch (final ASDKException exception) {
            AsdkLog.e(exception.getMessage());
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the options menu
        getMenuInflater().inflate(MenuIds.actionsMenu, menu);

        // Override menu item values
        if (RunTimeVariables.getInstance().isWebFlowToolbarCustomized()) {
            // When the toolbar is customized, the first menu item gets the configured close icon.
            menu.getItem(0)
                    .setIcon(RunTimeVariables.getInstance().getWebFlowToolbarCloseIcon());
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        stopTracked = false;
        afterLoadTracked = false;
        beforeLoadTracked = false;
        // Drops the context references held by the shared cookie helpers and clears their shared
        // instances.
        if (null != sessionHolder) {
            sessionHolder.context = null;
            CookieFlusher.INSTANCE = null;
        }
        cookieWatcherState.context = null;
        IamWebHelper.instance = null;
        AsdkLog.d("Actions Activity onDestroy");
        super.onDestroy();
        TmoAnalytics.activityDestroy("WebViewActivity").componentId(getClass().getName()).build();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history and consumes the key; only when no history is
        // left does default key handling apply.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null) && webView.canGoBack()) {
            AsdkLog.d("Actions Activity onBackPressed");
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        AsdkLog.d("Actions Activity Agent activity paused: " + ((closeFlags & 2) != 0) + "/" + ((closeFlags & 1) != 0));
        // Only a user close, bit 2, cancels the page load and reports the close; leaving the app,
        // bit 1, does not do this on its own.
        boolean isBackClick = ((closeFlags & 2) != 0);
        if (isBackClick) {
            //Send close action
            AsdkLog.d("Actions Activity Cancelling ongoing API call");
            if (null != webView) {
                webView.stopLoading();
            }
            try {
                // Reporting goes through the catch: the exception from throwError is recorded as a
                // user termination and passed to the view model, and the activity finishes.
                ASDKExceptionFactory.getInstance()
                        .throwError(ExceptionCode.USER_CLOSED_UI, ExceptionCode.USER_CLOSED_UI.getErrorDescription());
            } catch (Exception exception) {
                ActionLogger.getInstance(viewModel.appContext).setErrorMessage("User terminated app");
                viewModel.returnError(exception);
                AsdkLog.d("onReceivedError, finish()");
                finish();
            }
        }
        super.onPause();
        TmoAnalytics.pageViewStop("True Native", "ACTIONS").componentId(getClass().getName()).build();
        AsdkLog.d("Actions Activity onPause");
    }

    @Override
    public final void onResume() {
        RunTimeVariables.getInstance().setFromNal(true);
        // While nothing is loaded the close flags are reset, so a stale close does not count on
        // the next pause; once a page is loaded they are kept.
        if (null == webView || webView.getUrl() == null) {
            closeFlags = 0; // reset close flags
        } else {
            AsdkLog.d("Actions Activity resuming from lock screen");
        }
        super.onResume();
        TmoAnalytics.pageViewStart("True Native", "ACTIONS").componentId(getClass().getName()).build();
        TmoAnalytics.pageViewAdobe("True Native", "ACTIONS").componentId(getClass().getName()).build();
        AsdkLog.d("Actions Activity onResume");
    }

    @Override
    public final void onStop() {
        super.onStop();
        AsdkLog.d("Actions Activity onStop");
        // Logs the view-stop event once per activity; onDestroy resets the flag.
        if (!stopTracked) {
            AsdkLog.e("Actions Activity Analytics Event Triggered for view stop");
            stopTracked = true;
        }
    }

    @Override
    public final void onUserLeaveHint() {
        AsdkLog.d("Actions Activity onUserLeaveHint");
        // Bit 1 is only read for the log line in onPause.
        closeFlags |= 1; //User left the activity
        super.onUserLeaveHint();
    }

    /**
     * Progress 0 shows the bar; it hides once progress reaches 100.
     */
    private void updateProgress(final int progress) {
        AsdkLog.v(progress + "");
        // Values between 0 and 100 only move the bar; hiding uses INVISIBLE, so the bar keeps its
        // layout space.
        if (progress == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (progress == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        progressBar.setProgress(progress);
    }

    public final void startLoading(final String actionUrl) throws ASDKException {

        AsdkLog.d("Actions Activity  Start loading " + actionUrl);

        AsdkLog.d("Actions Activity Checks network availability");
        // Without a network the dialog is shown instead and the load is marked done so back works;
        // otherwise the web view is configured, cookies are checked for the URL, and the page is
        // loaded.
        if (!NetworkUtils.isNetworkAvailable()) {
            AsdkLog.d("Actions Activity No internet");
            String title = getResources().getString(ErrorStrings.noInternetTitle);
            String msg = getResources().getString(ErrorStrings.noInternetMessage);
            showNoInternetDialog(title, msg, this);
            afterLoadTracked = true;
            return;
        }

        AsdkLog.d("Actions Activity Setup webview");
        setupWebView();

        AsdkLog.d("Actions Activity Call cookie watcher beforLoadUrl");
        AsdkLog.v("CookieWatcher: beforeLoad(\"" + actionUrl + "\")");
        AsdkLog.v(">>>>>>>>>>>> REQUEST");
        cookieWatcher.checkCookies(actionUrl);
        AsdkLog.v(">>>>>>>>>>>>");

        AsdkLog.d("Actions Activity ------ started WebView flow ------");

        try {
            // Extra headers are added after the built ones, so on a clashing name the extra value
            // wins; they are cleared after the load, so they apply to this request only.
            final HashMap headers = cookieWatcherState.buildHeaders(actionUrl, datToken);
            //Add all extra headers
            headers.putAll(extraHeaders);
            webView.loadUrl(actionUrl, headers);
            logUrlAndHeaders(actionUrl, headers);
            // The previous redirect target is cleared before one is resolved for the new URL.
            RedirectResolver.getInstance().redirectUri = null;
            RedirectResolver.getInstance().resolveRedirectUri(actionUrl);
            extraHeaders.clear();
        } catch (final Exception exception) {
            AsdkLog.e("%s %s", "Actions Activity ", exception.getMessage() == null ? NO_MESSAGE : exception.getMessage());
            viewModel.returnError(exception);
            AsdkLog.d("Actions Activity returnException, finish()");
            finishAndRemoveTask();
        }
    }

    /**
     * Receives page events from the web view client and turns them into progress updates, cookie
     * checks, load tracking and the final success or error result.
     */
    public final class WebClientCallbacks implements ASDKWebViewClient.WebViewCallback {

        @Override
        public void onProgressChanged(final int progress) {
            updateProgress(progress);
        }

        @Override
        public void onPageStarted(final String url) {
            // The before-load event is logged once per activity, for the first page only.
            if (!beforeLoadTracked) {
                AsdkLog.e("Actions Activity Analytics Event Triggered for before page load");
                beforeLoadTracked = true;
            }
            AsdkLog.v("CookieWatcher: beforeLoad(\"" + url + "\")");
            AsdkLog.v(">>>>>>>>>>>> REQUEST");
            // Cookies are checked before each page as well as after it.
            cookieWatcher.checkCookies(url);
            AsdkLog.v(">>>>>>>>>>>>");
        }

        @Override
        public void onRedirect(final String url) throws ASDKException {
            try {
                // The redirect target opens in whichever app handles it, outside the web view; a
                // failure to start one is logged and reported, not rethrown.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (final Exception e) {
                AsdkLog.e(
                        String.format("%s %s, %s",
                                "Actions Activity ",
                                "ActivityNotFoundException",
                                (e.getMessage() == null ? "No message" : e.getMessage())));
                ASDKExceptionFactory.getInstance().reportException(e, "ActivityNotFoundException");
            }
        }

        @Override
        public void onPageFinished(final String url) {
            AsdkLog.v("CookieWatcher: afterLoad");
            AsdkLog.v("<<<<<<<<<<<< RESPONSE");
            // Uses the web view's current URL rather than the url argument for the after-load
            // cookie check.
            cookieWatcher.checkCookies(WebViewActivity.this.webView.getUrl());
            AsdkLog.v("<<<<<<<<<<<<");
            // The first finished page sets this flag, which also lets back close the activity.
            if (!afterLoadTracked) {
                AsdkLog.d("Actions Activity Analytics Event Triggered for After page load");
                afterLoadTracked = true;
            }
        }

        @Override
        public void onUrlLoaded(final String data) {
            // Empty data is ignored. Non-empty data is always returned as success, but the
            // activity closes only in auth-code mode or when the data contains "statusCode":303,
            // e.g. {"statusCode":303} closes while {"statusCode":200} leaves the page open unless
            // in auth-code mode.
            if (!data.isEmpty()) {
                viewModel.returnSuccess(data);
                if (RunTimeVariables.getInstance().isAuthCode() || data.contains("\"statusCode\":303")) {
                    AsdkLog.d("onReceivedSuccess, finish()");
                    finishAndRemoveTask();
                }
            }
        }

        @Override
        public void onReceivedError(final int errorCode, final String description, final String url) {
            // Any web error ends the flow through returnError, which reports it and removes the
            // task.
            AsdkLog.e("Actions Activity Server error errorCode = " + errorCode + ", description = " + description);
            returnError(errorCode, description, url);
        }
    }
}
