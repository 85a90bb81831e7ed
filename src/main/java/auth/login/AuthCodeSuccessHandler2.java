/*
 * Forwards every auth-code response unchanged to silentAuthCodeResponse via postValue, with no
 * loading change or analytics.
 */
package auth.login;

import com.valsaro.commonssdk.models.AuthCodeResponse;

import io.reactivex.functions.Consumer;

public final class AuthCodeSuccessHandler2 implements Consumer<AuthCodeResponse> {
    public final LoginViewModel viewModel;

    public AuthCodeSuccessHandler2(LoginViewModel loginViewModel) {
        viewModel = loginViewModel;
    }

    @Override
    public void accept(AuthCodeResponse authCodeResponse) {
        viewModel.silentAuthCodeResponse.postValue(authCodeResponse);
    }
}
