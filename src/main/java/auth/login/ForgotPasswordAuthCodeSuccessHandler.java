/*
 * Records a successful "Auth Code Forgot Password" login outcome, then posts the auth-code
 * response unchanged to silentAuthCodeResponse.
 */
package auth.login;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class ForgotPasswordAuthCodeSuccessHandler implements Consumer<AuthCodeResponse> {
    public final LoginViewModel viewModel;

    public ForgotPasswordAuthCodeSuccessHandler(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void accept(AuthCodeResponse authCodeResponse) {

        TmoAnalytics.userLoginOutcome(
            "Login",
            "Auth Code Forgot Password",
            true,
            DateUtils.getAdjustedTimeMillis())
            .build();

        viewModel.silentAuthCodeResponse.postValue(authCodeResponse);
    }
}
