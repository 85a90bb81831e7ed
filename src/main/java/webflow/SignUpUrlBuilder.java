/*
 * Builds the sign-up url in one static pass. It rejects a request that lacks its OAuth map or a
 * redirect_uri, then resolves the web host for the given environment. It appends every OAuth entry
 * that has a value as a query parameter and adds login_hint when the request carries a user id.
 */
package webflow;

import android.net.Uri;
import android.text.TextUtils;

import asdkcore.ASDKExceptionFactory;

import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.signupsdk.model.SignUpAPIRequest;

import java.util.Map;

/**
 * The url of the identity server's sign-up page: its web host followed by "signup", with the request's OAuth
 * parameters (display, language, redirect_uri, response_type ...) and the user as login_hint.
 */
public final class SignUpUrlBuilder {

    private SignUpUrlBuilder() {
    }

    public static String build(SignUpAPIRequest request, String environment, boolean isAccessToken) throws ASDKException {
        // Both null checks come first so that oauth.get below never runs on a null map; either gap
        // raises a MISSING_INPUT exception.
        if (request == null || request.getOauthParameters() == null) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT, "sign-up request is missing");
        }
        Map<String, String> oauth = request.getOauthParameters();
        // TextUtils.isEmpty treats a missing key (null) and an empty value alike, so both stop the
        // build.
        if (TextUtils.isEmpty(oauth.get("redirect_uri"))) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT, "redirect_uri is missing");
        }
        // The configured host is concatenated with "signup" as it is, so it must end with a slash
        // for the path to come out as host/signup.
        Uri.Builder builder = Uri.parse(EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(environment, "WEBVIEW_HOST") + "signup")
                .buildUpon();
        // Entries are appended in the map's iteration order, and appendQueryParameter encodes each
        // key and value; null values are skipped rather than written out.
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            if (e.getValue() != null) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        // login_hint goes after all OAuth entries and only for a non-empty user id.
        if (!TextUtils.isEmpty(request.getUserId())) {
            builder.appendQueryParameter("login_hint", request.getUserId());
        }
        return builder.build().toString();
    }
}
