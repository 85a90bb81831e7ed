/*
 * Maps an AuthResult to a biometric access-token login by passing the repository's UUID and the
 * result data to loginAccessTokenBio and returning its observable.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import io.reactivex.ObservableSource;
import datmodel.AuthResult;
import io.reactivex.functions.Function;

public final class AuthCodeRetrieveMapper implements Function<AuthResult, ObservableSource<AccessTokenResponse>> {
    public final LoginViewModel viewModel;

    public AuthCodeRetrieveMapper(LoginViewModel vm) {
        this.viewModel = vm;
    }

    /**
     * isSuccessful is not checked: loginAccessTokenBio always receives getData().
     */
    @Override
    public ObservableSource<AccessTokenResponse> apply(AuthResult authResult) throws Exception {
        // The UUID is fetched anew on each apply call.
        String cInfo = viewModel.authRepository.getUuid();
        return viewModel.authRepository.loginAccessTokenBio(cInfo, authResult.getData());
    }
}
