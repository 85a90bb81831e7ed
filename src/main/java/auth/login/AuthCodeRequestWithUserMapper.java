/*
 * Maps a biometric AuthResult to the auth-code request. On success it calls authCodeBio with the
 * stored user info, the repository's UUID, the result data and the view model's current loading
 * value. On failure it returns an error observable carrying getError().
 */
package auth.login;

import io.reactivex.ObservableSource;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.ras.model.UserInfo;

import datmodel.AuthResult;
import io.reactivex.functions.Function;

public final class AuthCodeRequestWithUserMapper implements Function<AuthResult, ObservableSource<AuthCodeResponse>> {
    public final LoginViewModel viewModel;
    public final UserInfo userInfo;

    public AuthCodeRequestWithUserMapper(LoginViewModel vm, UserInfo userInfo) {
        this.viewModel = vm;
        this.userInfo = userInfo;
    }

    @Override
    public ObservableSource<AuthCodeResponse> apply(AuthResult authResult) throws Exception {
        final io.reactivex.Observable<AuthCodeResponse> obs;
        if (authResult.isSuccessful()) {
            String cInfo = viewModel.authRepository.getUuid();
            // The loading value is read when apply runs, not when the mapper is built.
            obs = viewModel.authRepository.authCodeBio(userInfo, cInfo, authResult.getData(), viewModel.loading);
        } else {
            obs = io.reactivex.Observable.error(authResult.getError());
        }
        return obs;
    }
}
