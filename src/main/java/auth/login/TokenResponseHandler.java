/*
 * Takes a ResultHolder from a stream and forwards its result to the view model when that result is
 * an access-token or auth-code response.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.utils.ResultHolder;

import io.reactivex.functions.Consumer;

public final class TokenResponseHandler implements Consumer {
    public final LoginViewModel viewModel;

    public TokenResponseHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ResultHolder holder = (ResultHolder) obj;
        // A null holder or a null result is ignored without error, and nothing is published for
        // it.
        if (holder != null && holder.getResult() != null) {
            // Dispatches by result type, and any other type is ignored. Access tokens go through
            // handleAccessTokenResponse, while auth codes are set directly.
            if (holder.getResult() instanceof AccessTokenResponse) {
                AccessTokenResponse response = (AccessTokenResponse) holder.getResult();
                // This is the same handleAccessTokenResponse entry point that the forgot-password
                // success path calls.
                this.viewModel.handleAccessTokenResponse(response);
            } else if (holder.getResult() instanceof AuthCodeResponse) {
                AuthCodeResponse response = (AuthCodeResponse) holder.getResult();
                this.viewModel.silentAuthCodeResponse.setValue(response);
            }
        }
    }
}
