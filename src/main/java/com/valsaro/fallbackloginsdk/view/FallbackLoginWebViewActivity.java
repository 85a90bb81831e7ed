/*
 * Hosts a WebView fallback sign-in page and turns what the page loads into a result for the static
 * resultListener. onCreate reads the API request and DAT token from the intent, builds the cookie
 * watcher and LoginFlow, and hands the WebView to the view model. Each onResume builds the
 * fallback URL, and loadPage loads it with signed headers. The inner WebViewListener then receives
 * page events and exchanges a loaded URL for an auth code or access token, passes it on to
 * LoginFlow, or reports an error. sessionBuilder, started in loadPage, and sessionActions are
 * shared state that later callbacks extend and log, and stateFlags lets onPause turn a user close
 * into a reported error.
 */
package com.valsaro.fallbackloginsdk.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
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
import androidx.lifecycle.ViewModelProviders;

import com.valsaro.commonssdk.models.AccessTokenResponse;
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
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.fallbackloginsdk.model.FallbackLoginAPIRequest;
import com.valsaro.popsigning.PopImpl;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;
import com.valsaro.ras.utils.RasPrefs;
import com.valsaro.ras.web.ASDKWebViewClient;

import app.ras.RasSessionManager;

import asdkcore.ASDKExceptionFactory;

import auth.AuthCodeService;

import dialog.DialogDismissListener;

import fallbackmodel.FallbackLoginErrorResponse;

import fallback.ApiUrlBuilder;
import fallback.AuthRepository;
import fallback.CookieWatcher;
import fallback.FallbackLoginViewModel;
import fallback.LoginFlow;
import fallback.WebViewConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;

import fallbacklogin.FallbackLoginCallback;

import org.json.JSONObject;

import resources.Ids;
import resources.Layouts;
import resources.Menus;
import resources.Strings;

import storage.ActionLogger;

public class FallbackLoginWebViewActivity extends AppCompatActivity {

	/**
	 * Static, so it must be assigned before this activity starts; success, error and failure
	 * outcomes are all delivered through it.
	 */
	public static FallbackLoginCallback resultListener;

	public FallbackLoginViewModel viewModel;
	/**
	 * onDestroy casts each element to Disposable and disposes it, so only Disposable objects
	 * belong in this list.
	 */
	public final ArrayList disposables = new ArrayList();
	/**
	 * Separate bits OR-ed into stateFlags and tested one by one in onPause, so both can be set at
	 * once, for example 0b11.
	 */
	private final static int STATE_WAS_IN_BACKGROUND = 0b01;
	private final static int STATE_TERMINATED_BY_USER = 0b10;
	/**
	 * Starts at 0 and is only ever OR-ed in this activity, never cleared.
	 */
	public int stateFlags = 0;

	public ProgressBar progressBar;
	public WebView webView;
	public Toolbar toolbar;
	public FallbackLoginAPIRequest apiRequest;
	public HashMap<String, String> requestHeaders;
	public String datToken;
	public CookieWatcher cookieWatcher;
	public LoginFlow loginFlow;
	public AlertDialog alertDialog;
	/**
	 * Assigned in onResume before loadPage runs; every action timestamp recorded here comes from
	 * it.
	 */
	public NetworkTime networkTime;
	/**
	 * Replaced with a new builder on each page load; the response, error and reportError paths add
	 * to and build the action started there.
	 */
	public SessionAction.Builder sessionBuilder;
	/**
	 * Ordered record of this session's actions, passed to AuthCodeService, LoginFlow and the error
	 * report so they receive the whole history.
	 */
	public ArrayList sessionActions;
	public RasPrefs prefs;

	/**
	 * Builds a "web_close" action stamped with network or cached time, appends it to
	 * sessionActions and logs it under the view model's session id; an ASDKException is only
	 * logged at info level, so callers carry on.
	 */
	public final void recordCloseAction(){
		try {
			final SessionAction closeActionOnPageAction = new SessionAction.Builder()
					.addExtraAction(
							new Pair<>("actionName", "web_close")
					)
					.addTimestamp(
							"actionStartTime",
							networkTime.getSystemOrCachedTime()
					)
					.build();
			sessionActions.add(closeActionOnPageAction);
			ActionLogger.logAction(this,closeActionOnPageAction, viewModel.currentSessionId());
		}
		catch (final ASDKException asdkException) {
			AsdkLog.i(asdkException.getMessage());
		}

	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
		getWindow().requestFeature(Window.FEATURE_PROGRESS); // This line must be come before super.onCreate
        super.onCreate(savedInstanceState);
		ActivityExtensionsKt.setSecureFlag(FallbackLoginWebViewActivity.this);
        setContentView(Layouts.fallbackLoginWebView);
		new AppLifeCycle().setUpAnalytics();
		//Logging Activity launch event to Analytics
		TmoAnalytics
			.activityLaunch("FallbackLoginWebViewActivity")
			.componentId(getClass().getName())
			.build();
		// ViewModelProviders returns the same view model across configuration changes, so the
		// session id it reports stays the same for this screen.
		viewModel = ViewModelProviders.of(this).get(FallbackLoginViewModel.class);
		try {
			// If RasPrefs cannot be obtained the error is only logged, prefs stays null and
			// creation continues.
			prefs = RasPrefs.getInstance();
		} catch (Exception e) {
			AsdkLog.e(e);
		}
		
        // Setup WebView reference from layout
        webView = findViewById(Ids.webView);
		
		progressBar = findViewById(Ids.progressBar);
		
        // Setup toolbar
        toolbar = findViewById(Ids.toolbar);
        // The action bar is installed only when the runtime settings ask for a visible toolbar;
        // otherwise no close-click listener is attached to the toolbar.
        if (RunTimeVariables.getInstance().isWebFlowToolbarVisibility()) {
            setSupportActionBar(toolbar);
            if (RunTimeVariables.getInstance().isWebFlowToolbarCustomized())
                toolbar.setBackgroundColor(RunTimeVariables.getInstance().getWebFlowToolbarColor());
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
            toolbar.setVisibility(View.VISIBLE);
            // Close clicks go to handleMenuItem, which marks user termination before finishing.
            toolbar.setOnMenuItemClickListener(this::handleMenuItem);

        }

        Bundle extras = getIntent().getExtras();
		
		// Created before the extras are read, so the list exists even when the intent has no
		// extras.
		sessionActions = new ArrayList();

        if (extras != null) {
			// With no extras, apiRequest, requestHeaders and datToken all stay null, and LoginFlow
			// below is built with those values.
			apiRequest = extras.getParcelable("apiRequest");
            if(apiRequest!= null) this.requestHeaders = apiRequest.getHeaders();
            datToken = extras.getString("datToken");
        }

        // The callback is an empty anonymous class that overrides nothing.
        WebViewConfig config = new WebViewConfig(new WebViewConfig.Callback() {
        });
		
        // onUpdate does nothing; onReset forgets each known cookie key and then clears the map, so
        // no key survives a reset.
        cookieWatcher = new CookieWatcher(new CookieWatcher.Listener() {
            @Override
            public void onUpdate() {}
            @Override
            public void onReset() {
                for (String key : cookieWatcher.knownCookies.keySet()) {
                    cookieWatcher.forgetCookies(key);
                }
                cookieWatcher.knownCookies.clear();
            }
        });
		
		// LoginFlow gets this activity and a new WebViewListener, so page events reach the inner
		// class below.
		this.loginFlow = new LoginFlow(cookieWatcher, requestHeaders, new WebViewListener(), this, datToken);

        int orientation = getResources().getConfiguration().orientation ;
        viewModel.configure(webView, config, loginFlow, orientation );
    }
	
	/**
	 * Only the close item acts. It sets STATE_TERMINATED_BY_USER before finish(), so the onPause
	 * that follows reports USER_CLOSED_UI. Returning true marks every item as handled.
	 */
	private boolean handleMenuItem(MenuItem item) {
        if (Ids.close==item.getItemId()) {
			stateFlags |= STATE_TERMINATED_BY_USER;
			AsdkLog.d("FallbackLogin Close Button Pressed");
			RunTimeVariables.getInstance().setWebFlowToolbarCloseIconClicked(true);
			TmoAnalytics.iconClickEvent("Close", "page", "FALLBACK").action("Close").controlName("Close").build();
            finish();
        }
        return true;
    }

	/**
	 * Without a network connection it shows a dialog and returns without loading anything or
	 * starting sessionBuilder. Otherwise it builds headers, starts a new sessionBuilder, loads the
	 * URL and resets the shared AuthRepository to track it; any exception is reported and the
	 * activity finishes.
	 */
	public final void loadPage(String currentFallbackPageUrl) throws ASDKException {
		if (!NetworkUtils.isNetworkAvailable()) {
			String title = getResources().getString(Strings.noNetworkTitle);
			String message = getResources().getString(Strings.noNetworkMessage);
			String button1String = getString(Strings.noNetworkButton);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Not cancelable, so only the positive button closes it; the reference is kept so
			// onDestroy can dismiss a dialog that is still showing.
			builder.setCancelable(false);
			builder.setTitle(title);
			builder.setMessage(message);

			builder.setPositiveButton(button1String, new DialogDismissListener());
			alertDialog = builder.create();
			alertDialog.show();
			return;
		}
		try {
			
			String Authorization = this.datToken;
			
			// Adding the headers for the fallback UI
            HashMap<String, String> fallbackRequestHeaders= new HashMap<>();
			// For example, a device on release "13" sends "IAM_Device_Agent/2.0 Android/13".
			final String deviceAgentValue = "IAM_Device_Agent/2.0 Android/" +  Build.VERSION.RELEASE;
			AsdkLog.v("result DEVICE_AGENT: "+deviceAgentValue);
			fallbackRequestHeaders.put("Device-Agent", deviceAgentValue);
			fallbackRequestHeaders.put("accept-language", AppLocale.getValue(RunTimeVariables.getInstance().getLanguage()));
			fallbackRequestHeaders.put("authorization", Authorization);
            fallbackRequestHeaders.put("x-device-id", DeviceInfo.getDeviceId(this));
			// Signed last, so the map passed to signGetWithPop holds exactly the four headers
			// above; the resulting signature is then added to that same map.
			fallbackRequestHeaders.put("x-authorization", new PopImpl(RunTimeVariables.getInstance().getPopTokenTTL()).signGetWithPop(currentFallbackPageUrl, fallbackRequestHeaders));
			
			AsdkLog.v("CookieWatcher: beforeLoad(\"" + currentFallbackPageUrl + "\")");
			AsdkLog.v(">>>>>>>>>>>> REQUEST");
			cookieWatcher.dumpCookies(currentFallbackPageUrl);
			AsdkLog.v(">>>>>>>>>>>>");
			// The start timestamp is taken before loadUrl, so the time recorded later covers the
			// whole page load.
			sessionBuilder =new SessionAction.Builder();
			sessionBuilder
				.addExtraAction(new Pair<>("actionName","FallBackLogin"),
					new Pair<>("apiRoute",currentFallbackPageUrl),new Pair<>("apiProvider","eui"))
					.addTimestamp("apiStartTime",networkTime.getSystemOrCachedTime());

			webView.loadUrl(currentFallbackPageUrl, fallbackRequestHeaders);
			viewModel.logRequest(currentFallbackPageUrl, fallbackRequestHeaders);

			// Reset the shared repository before tracking the new URL
			AuthRepository repository;
			// Creates the singleton under the class lock, so concurrent callers cannot each make
			// their own instance.
			synchronized (AuthRepository.class) {
				if (AuthRepository.instance == null) {
					AuthRepository.instance = new AuthRepository();
				}
				repository = AuthRepository.instance;
			}
			// Drops any result from an earlier load before the new URL is tracked.
			repository.lastResult = null;
			AuthRepository.current().trackUrl(currentFallbackPageUrl);
			
		} catch (Exception e) {
			// Any failure while building headers or loading is reported to the listener and ends the login.
			reportError(e);
			// The activity closes after the listener has been told of the error.
			finish();
		}
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		try {
			// Fetched on every resume, before loadPage and before any reportError here, so later
			// timestamps have a source.
			networkTime = NetworkTime.getInstance();
			// If building the URL fails, the error is passed on and nothing is loaded.
			String currentFallbackPageUrl = "";
			try {
				// The URL depends on the request, the environment and whether the access-token
				// flow is active. On failure it is logged, reported as MISSING_INPUT and rethrown,
				// so the outer catch tells the listener and finishes.
				currentFallbackPageUrl = ApiUrlBuilder.buildFallbackUrl(apiRequest,
						RunTimeVariables.getInstance().getEnvironment(),
						RunTimeVariables.getInstance().isAccessToken());
			} catch (ASDKException e) {
				AsdkLog.e(e);
				ASDKExceptionFactory.getInstance().report(ExceptionCode.MISSING_INPUT, "url for fallback is missing");
				throw e;
			}
			// onResume runs again after every return to the foreground, so the URL is rebuilt and
			// the page reloaded each time.
			loadPage(currentFallbackPageUrl);
		} catch(ASDKException e) {
			reportError(e);
			finish();
		}
		
		// Page-view events are sent even after a failure has already called finish().
		TmoAnalytics
			.pageViewStart("True Native","FALLBACK")
			.componentId(getClass().getName())
			.build();
		
		TmoAnalytics
			.pageViewAdobe("True Native", "FALLBACK")
			.componentId(getClass().getName())
			.build();
	}
	
	/**
	 * sessionBuilder is created in loadPage, so the action recorded here extends the request
	 * started there, and is skipped if none was started. The close action is recorded before the static resultListener is told, and
	 * that listener must be set before this activity starts.
	 */
	public final void reportError(Exception e) {
		if(e.getMessage() != null) {
			AsdkLog.d(e.getMessage());
		}

		try {
			if (this.sessionBuilder != null) {
				// The exception is stamped into the builder with the current time before build, so
				// the logged action carries the error.
				ActionLogger.recordException(this.sessionBuilder, e, this.networkTime.getSystemOrCachedTime(), viewModel.currentSessionId());
				final SessionAction action = this.sessionBuilder.build();
				this.sessionActions.add(action);
				ActionLogger.logAction(this, action, viewModel.currentSessionId());
			}
		} catch (final ASDKException asdkException) {
			if(null != asdkException.getMessage()) {
				AsdkLog.e(asdkException.getMessage());
			} else {
				AsdkLog.e("Fallback Login: Error occurred with no error message.");
			}
		}
		// Runs even when the logging above threw an ASDKException, because that exception is
		// caught first.
		recordCloseAction();
		resultListener.onError(e);
	}

	@Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Menus.webFlowMenu, menu);
		//To Render X Icon
		if(RunTimeVariables.getInstance().isWebFlowToolbarCustomized()){
			// Only the first menu item gets the custom icon, and only when the toolbar is
			// customized.
			menu.getItem(0).setIcon(RunTimeVariables.getInstance().getWebFlowToolbarCloseIcon());
		}
        return true;
    }

	@Override
	public final void onStop() {
		super.onStop();
        AsdkLog.d("FallbackLoginActivity: onStop");
    }

	@Override
    public final void onDestroy() {
        super.onDestroy();
		// Dismissed here so a dialog left open from loadPage does not outlive the activity window.
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}

		// Every stored subscription is disposed so none of their callbacks run after destruction.
		for(Object d : disposables) {
			((Disposable) d).dispose();
		}
		//Logging ActivityDestory event to Analytics
		TmoAnalytics
			.activityDestroy("FallbackLoginWebViewActivity")
			.componentId(getClass().getName())
			.build();
    }

	@Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AsdkLog.d("FallbackLoginActivity: %s", newConfig);
    }

	@Override
	public final void onBackPressed() {
		// This path clears sessionActions before finishing; the flag makes the next onPause report
		// USER_CLOSED_UI.
		stateFlags |= STATE_TERMINATED_BY_USER;
		AsdkLog.d("onBackPressed");
		sessionActions.clear();
		super.onBackPressed();
	}

	@Override
	public final void onUserLeaveHint() {
		AsdkLog.d("onUserLeaveHint");
		// Only logged in onPause; it does not end the session by itself.
		stateFlags |= STATE_WAS_IN_BACKGROUND;
		super.onUserLeaveHint();
	}

	@Override
	public final void onPause() {
		// For example, a close by the user without going to the background logs "true/false".
		AsdkLog.d("Agent activity paused: " + ((stateFlags & STATE_TERMINATED_BY_USER) != 0) + "/" + ((stateFlags & STATE_WAS_IN_BACKGROUND) != 0));
		// A close by the user is thrown as USER_CLOSED_UI so that the catch ends the session, reports
		// it to the listener and finishes.
		if (((stateFlags & STATE_TERMINATED_BY_USER) != 0)) {
			AsdkLog.d("Cancelling ongoing API call");
			if(null != webView) {
				webView.stopLoading();
			}
			
			try {
				ExceptionCode exceptionCode = ExceptionCode.USER_CLOSED_UI;
				 throw ASDKExceptionFactory.getInstance().create(exceptionCode, exceptionCode.getErrorDescription());
			} catch (Exception e) {
				AsdkLog.d("onPause Current fallback page, finish()");
				// The logged session is closed with a user-terminated reason before the error
				// reaches the listener.
				ActionLogger.forSession(viewModel.currentSessionId()).endWith("User terminated app");
				reportError(e);
				finish();
			}

		}
		// super.onPause still runs after finish() has been requested, because the framework
		// requires it.
		super.onPause();
		
		//Logging PageViewStop event to Analytics
        TmoAnalytics
				.pageViewStop("True Native", "FALLBACK")
				.componentId(getClass().getName())
				.build();
		AsdkLog.d("onPause");
    }

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled here only when the WebView has history. The terminated flag is
		// not set when the key only moves back within the page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			AsdkLog.d("onBackPressed");
			// With a request present, the WebView steps back through its own history and the key
			// is consumed.
			if (apiRequest!=null) {
				webView.goBack();
				return true;
			} else {
				// Without a request, user termination is flagged, the request is read again from
				// the extras, and the key falls through to the default handling.
				stateFlags |= STATE_TERMINATED_BY_USER;
				Bundle extras = getIntent().getExtras();
				if (extras != null) {
					apiRequest = extras.getParcelable("apiRequest");
				}
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}

	/** Receives callbacks from WebView */
	public final class WebViewListener implements ASDKWebViewClient.WebViewCallback {
		@Override
		public void onRedirect(String url) {
			
				try {
					// The redirect is handed to another app through ACTION_VIEW; a failure is only
					// logged and this screen stays open.
					Intent intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					FallbackLoginWebViewActivity.this.startActivity(intent);
				} catch (Exception ane) {
					AsdkLog.e("ActivityNotFoundException: " + ane.getMessage());
				}
		}

		@Override
		public void onPageStarted(String url) {
			AsdkLog.v("CookieWatcher: beforeLoad(\"" + url + "\")");
			AsdkLog.v(">>>>>>>>>>>> REQUEST");
			cookieWatcher.dumpCookies(url);
			AsdkLog.v(">>>>>>>>>>>>");
		}
			
		@Override
		public void onProgressChanged(int progress) {
			// Progress 0 shows the bar; it hides once progress reaches 100.
			if(progress == 0) {
				FallbackLoginWebViewActivity.this.progressBar.setVisibility(View.VISIBLE);
			} else if(progress == 100) {
				FallbackLoginWebViewActivity.this.progressBar.setVisibility(View.INVISIBLE); // Hide if 100%
			}
			
			// The progress value is applied for every update, including 0 and 100.
			FallbackLoginWebViewActivity.this.progressBar.setProgress(progress);
			
		}

		@Override
		public void onPageFinished(String url) {
			AsdkLog.v("CookieWatcher: afterLoad");
			AsdkLog.v("<<<<<<<<<<<< RESPONSE");
			// Dumps cookies for the WebView's current URL, not for the url argument.
			cookieWatcher.dumpCookies(webView.getUrl());
			AsdkLog.v("<<<<<<<<<<<<");
		}

		@Override
		public void onUrlLoaded(String loadedUrl) {
			
			// An empty URL is ignored entirely and the activity stays open.
			if(!loadedUrl.isEmpty()) {
				// Save action to logged data
				try{
					ActionLogger.forSession(viewModel.currentSessionId()).setStatus("success");
					// Success is always recorded with status "200"; any exception while logging is
					// only logged, so the sign-in still goes ahead.
					sessionBuilder.addExtraAction(new Pair<>("apiHttpStatus","200"));
					SessionAction action = ActionLogger.recordResponse(sessionBuilder,loadedUrl,
							new JSONObject(apiRequest.getHeaders()).toString(),
							networkTime.getSystemOrCachedTime(),"", viewModel.currentSessionId());
					sessionActions.add(action);
					ActionLogger.logAction(FallbackLoginWebViewActivity.this,action, viewModel.currentSessionId());
					recordCloseAction();
				}
				catch (Exception e){
					AsdkLog.d(e.getMessage());
				}
				
				String notMeUserId;
				try {
					RunTimeVariables runtimeVars = RunTimeVariables.getInstance();
					// A "not me" user takes its id from the runtime settings, otherwise the id
					// comes from the stored "com.valsaro.userId"; a missing stored id is reported
					// and the activity finishes before any token call.
					if(runtimeVars.isNotMeUser()) {
						 notMeUserId = runtimeVars.getNotMeUserId();
					} else {
						notMeUserId = prefs.readString("com.valsaro.userId", null);
						if (notMeUserId == null) {
							throw ASDKExceptionFactory.getInstance().create(ExceptionCode.NULL_VALUE, "User id is null");
						}
					}
				} catch (ASDKException e) {
					reportError(e);
					finish();
					return;
				}

				// In auth-code mode any loaded URL is exchanged for an auth code. In access-token
				// mode only URLs containing "access_token" are exchanged, and URLs containing
				// "\"statusCode\":303" go to LoginFlow. Any other URL gets no callback and the
				// activity just finishes.
				if (!RunTimeVariables.getInstance().isAccessToken()) {
					try {
						AuthCodeResponse authorizationCodeResponse = AuthCodeService.fetchAuthCode(notMeUserId,loadedUrl, sessionActions, prefs);
						ResultHolder resultHolder = new ResultHolder(authorizationCodeResponse);
						resultListener.onSuccess(resultHolder);
					} catch (Exception e) {
						reportError(e);
					}
				} else if(loadedUrl.contains("access_token")) {
					try {
						AccessTokenResponse accessTokenResponse = AuthCodeService.fetchAccessToken(notMeUserId, loadedUrl, sessionActions, prefs, datToken);
						// Keeps the user typed in the form and the token's uuid, as a native sign-in does (change
						// password reads the uuid).
						RasSessionManager.saveSignedInUser(accessTokenResponse.getAccessToken(), apiRequest.userId);
						ResultHolder resultHolder = new ResultHolder(accessTokenResponse);
						resultListener.onSuccess(resultHolder);
					} catch (Exception e) {
						reportError(e);
					}
				}else if(loadedUrl.contains("\"statusCode\":303")){
					// The listener is passed on, so LoginFlow delivers the outcome itself.
					loginFlow.startFlow(loadedUrl, notMeUserId, sessionActions, resultListener);
				}

				// Reached on every branch once the URL is non-empty, including after reportError
				// in the branches above.
				finish();
			}
		}
		
		@Override
		public void onReceivedError(int errorCode, String failingUrl, String description) {
			FallbackLoginErrorResponse report = FallbackLoginErrorResponse.forUrl(failingUrl);
			report.setDescription(description);
			report.setAccessTokenFlow(RunTimeVariables.getInstance().isAccessToken());

			// Save action to logged data
			try{
				ActionLogger.forSession(viewModel.currentSessionId()).setStatus("failed");
				// For example, errorCode -1 is logged as "500", while -2 is logged as "-2".
				sessionBuilder.addExtraAction(new Pair<>("apiHttpStatus",errorCode == -1 ?"500":String.valueOf(errorCode)));
				SessionAction action = ActionLogger.recordResponse(sessionBuilder,failingUrl,
						new JSONObject(apiRequest.getHeaders()).toString(),
						networkTime.getSystemOrCachedTime(),description, viewModel.currentSessionId());
				sessionActions.add(action);
				// If an earlier step in this block throws, the actions are never attached and the
				// report is sent without them.
				report.attachActions(sessionActions);
				ActionLogger.logAction(FallbackLoginWebViewActivity.this,action, viewModel.currentSessionId());
				recordCloseAction();
			}
			catch (Exception exception){
				AsdkLog.d(exception);
			}
			
			// The listener gets onFailure even when the logging above failed, and the activity
			// then closes.
			resultListener.onFailure(report);
			FallbackLoginWebViewActivity.this.finish();

		}
	}
}
