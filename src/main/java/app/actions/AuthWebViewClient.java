/*
 * Intercepts every WebView navigation and checks it against a redirect prefix resolved on the
 * first navigation. A redirect URL becomes a code or an error report for the listener; other pages
 * are loaded with headers from IamWebHelper. A contact-us page reached after an account chooser
 * page is handed to the listener instead of being loaded. When a page finishes, the client injects
 * IAMAgent scripts, runs and clears the queued javascriptParams, and reports 100 percent progress.
 * SSL errors cancel the load.
 */
package app.actions;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.valsaro.actions.webview.WebViewActivity;
import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.ras.web.ASDKWebViewClient;

import asdkcore.ASDKExceptionFactory;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WebViewClient for the auth web pages: injects the IAMAgent JavaScript and reports
 * page events, the authorization code and server errors to a listener.
 */
public final class AuthWebViewClient extends ASDKWebViewClient {

    public final CookieWatcher sessionStore;
    public final IamWebHelper jsInjector;
    public final ASDKWebViewClient.WebViewCallback listener;
    public final String baseUrl;

    /**
     * Replaced in the constructor only by a non-empty API_WEBVIEW_TOKEN config value;
     * onPageFinished injects the sign-in form script on URLs that contain it.
     */
    public String webViewToken = "";

    /**
     * Empty until the first intercepted navigation resolves it; after that it is not recomputed.
     */
    public String redirectPrefix = "";
    /**
     * A sticky flag: once a URL containing accountchooser is seen, later contact-us URLs go to
     * listener.onRedirect.
     */
    public boolean accountChooserShown = false;

    /**
     * Matches the whole URL and captures the value of an error parameter preceded by ? or &, up to
     * the next &. Because the leading .* is greedy, the last of several error parameters is
     * captured: for ?error=a&error=b that is b.
     */
    public static final Pattern ERROR_PATTERN = Pattern.compile(".*[\\?&]error=([^&]+).*");

    /**
     * Scripts queued before a page was loaded; onPageFinished runs and clears them.
     */
    public final ArrayList<String> javascriptParams = new ArrayList<>();

    public AuthWebViewClient(
            final Context context,
            final HashMap customHeaders,
            final CookieWatcher sessionStore,
            final WebViewActivity.WebClientCallbacks listener,
            final String baseUrl
    ) {
        super(context, customHeaders, baseUrl);
        this.sessionStore = sessionStore;
        this.listener = listener;
        this.baseUrl = baseUrl;

        jsInjector = IamWebHelper.getInstance(context);

        RunTimeVariables runTimeVariables = RunTimeVariables.getInstance();
        EnvironmentSdkImpl environmentSdk = EnvironmentSdkImpl.INSTANCE;

        // A failed config lookup is logged and leaves webViewToken as it was.
        try {
            String webTokenURL = environmentSdk.getEnvironmentConfig(runTimeVariables.getEnvironment(), "API_WEBVIEW_TOKEN");
            if (webTokenURL != null && !webTokenURL.isEmpty()) {
                webViewToken = webTokenURL;
            }
        } catch (Exception e) {
            AsdkLog.e(e);
        }
    }

    /**
     * Returns the first of code, access_token or response present in the query, checked in that
     * order, so ?access_token=A&code=C gives C. It returns null when none is present. URL and
     * decoding failures become ASDKException.
     */
    public final String extractAuthCode(final String url) throws ASDKException {

        String code = null;
        try {
            Map<String, String> paramsUrl = parseQueryParams(new URL(url));

            if (paramsUrl.containsKey("code")) {
                return paramsUrl.get("code");
            }

            if (paramsUrl.containsKey("access_token")) {
                return paramsUrl.get("access_token");
            }

            if (paramsUrl.containsKey("response")) {
                return paramsUrl.get("response");
            }
        } catch (UnsupportedEncodingException | MalformedURLException ex) {
            AsdkLog.e(ex);
            throw ASDKExceptionFactory.getInstance().fromThrowable(ex, ex.getMessage());
        }

        return code;

    }

    /**
     * Intercepts every navigation: the redirect URL yields the authorization code or a server
     * error, other pages are loaded with the custom headers.
     *
     * @param view The WebView that is initiating the callback
     * @param url  The URL to be loaded
     * @return always true
     */
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        AsdkLog.i("user is navigating to url");
        AsdkLog.v("URL: " + url);
        // Reported before any check, for every intercepted URL.
        listener.onPageStarted(url);
        if (redirectPrefix.isEmpty()) {
            RedirectResolver resolver;
            // Creates the shared RedirectResolver under the class lock if none exists, so
            // concurrent first calls get the same instance.
            synchronized (RedirectResolver.class) {
                if (RedirectResolver.instance == null) {
                    RedirectResolver.instance = new RedirectResolver();
                }
                resolver = RedirectResolver.instance;
            }
            redirectPrefix = resolver.resolveRedirectUri(url);
        }
        if (url.contains("accountchooser")) {
            accountChooserShown = true;
        }
        try {
            if (url.startsWith(redirectPrefix)) {
                listener.onProgressChanged(50);
                final String code = extractAuthCode(url);
                // A null code means the redirect carried none of the three keys, so the URL is
                // checked for a server error instead.
                if (code != null) {
                    AsdkLog.i("got authorization code");
                    AsdkLog.v("code value received");
                    listener.onUrlLoaded(code);
                } else {
                    AsdkLog.d("code url doesn't match, check for server error");
                    final Matcher matcher = ERROR_PATTERN.matcher(url);
                    String reply = "";
                    if (matcher.matches()) {
                        String group = matcher.group(1);
                        try {
                            // The captured value is URL-decoded, so error=access%20denied reports
                            // access denied; if decoding fails, the raw value is reported with a
                            // prefix.
                            reply = URLDecoder.decode(group, "UTF-8");
                            AsdkLog.e("Got error from server: %s", reply);
                        } catch (UnsupportedEncodingException ex) {
                            reply = "unable to decode: " + group;
                        }
                        // Errors found in this method use -1 as the error code.
                        listener.onReceivedError(-1, reply, url);
                    } else {
                        // A redirect carrying neither a code nor an error is still reported as an
                        // error, with an empty description.
                        listener.onReceivedError(-1, "", url);
                    }
                }
            } else {
                if (url.contains("contact-us") && accountChooserShown) {
                    listener.onRedirect(url);
                } else {
                    // Every other URL is loaded by this view itself with the built headers, which
                    // is why the method returns true.
                    final Map headers = jsInjector.buildHeaders(url, baseUrl);
                    view.loadUrl(url, headers);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and reported to the listener. The method still returns true,
            // so that navigation does not happen.
            AsdkLog.e(e);
            // The listener call is wrapped again so that an exception from it cannot escape the
            // WebView callback.
            try {
                listener.onReceivedError(-1, e.toString(), url);
            } catch (Exception inner) {
                AsdkLog.e(inner);
            }
        }

        return true;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        AsdkLog.d("onPageFinished");
        AsdkLog.v("URL: " + url);
        // With no URL, only the base class is notified; the listener and the scripts are skipped.
        if (url == null) {
            super.onPageFinished(view, url);
            return;
        }
        listener.onPageFinished(url);

        // The session counts as logged in when the cookie map held by the CookieWatcher has an
        // IAM_SESSION_ID entry.
        boolean loggedIn = sessionStore.cookies.get("IAM_SESSION_ID") != null;
        if (loggedIn) {
            IamWebHelper.injectJavascript(view, "IAMAgent.userLoggedIn('UNKNOWN');", new String[]{"IAMAgent"});
        }

        IamWebHelper.injectJavascript(view, "IAMAgent.pageWasLoaded(document.title, document.URL, document.getElementsByTagName('h1')[0].innerHTML);", new String[]{"IAMAgent"});

        if (url.contains(webViewToken)) {
            IamWebHelper.injectJavascript(view, "$(document).ready(function(){if (typeof($)!='undefined'){$('form[name=\"signinform\"] input[type=\"submit\"]').click(function() {if (typeof(IAMAgent)!='undefined') IAMAgent.userIdentifierSubmitted($('#msisdn').val());});}});", new String[]{"$"});
        }


        // Queued scripts run once, in insertion order, and are then cleared, so the next page does
        // not repeat them.
        for (String js : javascriptParams) {
            view.loadUrl(js);
        }
        javascriptParams.clear();

        listener.onProgressChanged(100);
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(
            final WebView view,
            final int errorCode,
            final String description,
            final String failingUrl) {
        AsdkLog.e("received error: " + errorCode + "(" + description + ") from url:" + failingUrl);
        // Forwards the WebView's own error code, unlike the -1 reported from
        // shouldOverrideUrlLoading.
        listener.onReceivedError(errorCode, description, failingUrl);
    }

    /**
     * Rejects any certificate error and logs it.
     *
     * @param view    The WebView that is initiating the callback.
     * @param handler An SslErrorHandler object that will handle the user's response.
     * @param error   The SSL error object.
     */
    @Override
    public final void onReceivedSslError(
            final WebView view,
            final SslErrorHandler handler,
            final SslError error) {
        // Cancelling stops the load, so a page with any certificate error is never shown.
        handler.cancel();
        AsdkLog.e("onReceivedError (OldAgent.USE_PUBLIC_CERTIFICATES): received ssl error: " + error);
    }
}
