package fallback;

import android.net.Uri;
import android.text.TextUtils;

import asdkcore.ASDKExceptionFactory;

import com.valsaro.environmentsdk.EnvironmentSdkImpl;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.fallbackloginsdk.model.FallbackLoginAPIRequest;

import java.util.Map;

/**
 * The url of the identity server's web login page: the code page (API_WEBVIEW_CODE) or, for the access-token flow,
 * the token page (API_WEBVIEW_TOKEN), with the request's OAuth parameters and the user as login_hint.
 */
public final class ApiUrlBuilder {

    private ApiUrlBuilder() {
    }

    public static String buildFallbackUrl(FallbackLoginAPIRequest request, String environment, boolean isAccessToken)
            throws ASDKException {
        if (request == null || request.getHeaders() == null) {
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.MISSING_INPUT, "fallback login request is missing");
        }
        Uri page = Uri.parse(EnvironmentSdkImpl.INSTANCE.getEnvironmentConfig(environment,
                isAccessToken ? "API_WEBVIEW_TOKEN" : "API_WEBVIEW_CODE"));
        Uri.Builder builder = page.buildUpon();
        for (Map.Entry<String, String> e : request.getHeaders().entrySet()) {
            // The page's own parameters (response_type) stay as the page names them.
            if (e.getValue() != null && page.getQueryParameter(e.getKey()) == null) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        if (!TextUtils.isEmpty(request.userId)) {
            builder.appendQueryParameter("login_hint", request.userId);
        }
        return builder.build().toString();
    }
}
