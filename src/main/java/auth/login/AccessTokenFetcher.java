/*
 * Maps a DAT result to the biometric access-token request. On success it starts the repository
 * call with the stored user info, the repository UUID and the result data. On failure it returns
 * an error stream carrying the result's error.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.ras.model.UserInfo;

import datmodel.AuthResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AccessTokenFetcher implements Function {
    public final LoginViewModel viewModel;
    public final UserInfo userInfo;

    public AccessTokenFetcher(LoginViewModel loginViewModel, UserInfo userInfo) {
        this.viewModel = loginViewModel;
        this.userInfo = userInfo;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        AuthResult authResult = (AuthResult) obj;
        Observable<AccessTokenResponse> observable;
        if (authResult.isSuccess()) {
            // The UUID is fetched on each apply, not at construction, so it reflects the
            // repository when the result arrives.
            String parameter = this.viewModel.authRepository.getUuid();
            // loading is read when apply runs, so a value set earlier by an error handler
            // is sent with this request.
            observable = this.viewModel.authRepository.accessTokenBio(this.userInfo, parameter, authResult.getData(), this.viewModel.loading);
        } else {
            observable = Observable.error(authResult.getError());
        }
        return observable;
    }
}
