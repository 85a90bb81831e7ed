/*
 * Turns an auth code emitted upstream into the repository's fallback access-token request, reusing
 * the key and parameter map fixed at construction for every code.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import io.reactivex.ObservableSource;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Function;

public final class FallbackAccessTokenRequestMapper implements Function<String, ObservableSource<AccessTokenResponse>> {
    public final LoginViewModel viewModel;
    public final String key;
    /**
     * Kept as a raw Map and passed as the same instance on each call, so later changes to that map
     * are visible to every later call.
     */
    public final Map params;

    public FallbackAccessTokenRequestMapper(LoginViewModel vm, String key, HashMap params) {
        this.viewModel = vm;
        this.key = key;
        this.params = params;
    }

    @Override
    public ObservableSource<AccessTokenResponse> apply(String authCode) throws Exception {
        // Takes the auth code string directly rather than an AuthResult. The boolean argument is
        // always false.
        return viewModel.authRepository.fallbackLoginAccessToken(key, authCode, false, params);
    }
}
