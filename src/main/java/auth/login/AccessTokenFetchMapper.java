/*
 * Turns a biometric AuthResult into the access-token sign-up call. On success, the result's data
 * goes to the repository's signUpAccessToken together with the key, flag and params fixed at
 * construction. The observable that call returns then replaces the result in the chain.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import io.reactivex.ObservableSource;
import java.util.HashMap;
import java.util.Map;

import datmodel.AuthResult;
import io.reactivex.functions.Function;

public final class AccessTokenFetchMapper implements Function<AuthResult, ObservableSource<AccessTokenResponse>> {
    public final LoginViewModel viewModel;
    public final String key;
    public final boolean flag;
    public final Map params;

    /**
     * The HashMap is stored by reference, not copied.
     */
    public AccessTokenFetchMapper(LoginViewModel vm, String key, boolean flag, HashMap params) {
        this.viewModel = vm;
        this.key = key;
        this.flag = flag;
        this.params = params;
    }

    @Override
    public ObservableSource<AccessTokenResponse> apply(AuthResult authResult) throws Exception {
        // A failed result skips signUpAccessToken and keeps only getError().
        return authResult.isSuccessful() ? viewModel.authRepository.signUpAccessToken(key, authResult.getData(), flag, params) : io.reactivex.Observable.error(authResult.getError());
    }
}
