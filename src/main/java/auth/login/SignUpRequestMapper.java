/*
 * Maps a biometric AuthResult to the auth-code sign-up call. Success passes the stored token name,
 * the result data, flag and params to signUpAuthCode. Failure yields an error observable from
 * getError() without calling the repository.
 */
package auth.login;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import io.reactivex.ObservableSource;
import java.util.HashMap;
import java.util.Map;

import datmodel.AuthResult;
import io.reactivex.functions.Function;

public final class SignUpRequestMapper implements Function<AuthResult, ObservableSource<AuthCodeResponse>> {
    public final LoginViewModel viewModel;
    public final String tokenName;
    public final boolean flag;
    public final Map params;

    /**
     * The key argument is kept as tokenName; params is stored by reference.
     */
    public SignUpRequestMapper(LoginViewModel vm, String key, boolean flag, HashMap params) {
        this.viewModel = vm;
        this.tokenName = key;
        this.flag = flag;
        this.params = params;
    }

    @Override
    public ObservableSource<AuthCodeResponse> apply(AuthResult authResult) throws Exception {
        return authResult.isSuccessful() ? viewModel.authRepository.signUpAuthCode(tokenName, authResult.getData(), flag, params) : io.reactivex.Observable.error(authResult.getError());
    }
}
