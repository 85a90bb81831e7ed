package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class AccessTokenForgotPasswordHandler implements Consumer {
    public final LoginViewModel viewModel;

    public AccessTokenForgotPasswordHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AccessTokenResponse response = (AccessTokenResponse) obj;
        // Success is recorded first, so the event is built even if handleAccessTokenResponse throws.
        TmoAnalytics.userLoginOutcome("Login", "Access Token Forgot Password", true,
                DateUtils.getCurrentTime()).build();
        // Handing off through handleAccessTokenResponse rather than setting a field directly.
        this.viewModel.handleAccessTokenResponse(response);
    }
}
