/*
 * Publishes each access-token response straight to silentAccessTokenResponse, with no action
 * check, analytics or logging.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;

import io.reactivex.functions.Consumer;

public final class AccessTokenSuccessHandler implements Consumer {
    public final LoginViewModel viewModel;

    public AccessTokenSuccessHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.viewModel.silentAccessTokenResponse.setValue((AccessTokenResponse) obj);
    }
}
