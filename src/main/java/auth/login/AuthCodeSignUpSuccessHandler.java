/*
 * Handles a successful sign-up auth-code response by recording a success event, then publishing
 * the response to silentAuthCodeResponse with no action check.
 */
package auth.login;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class AuthCodeSignUpSuccessHandler implements Consumer {
    public final LoginViewModel viewModel;

    public AuthCodeSignUpSuccessHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AuthCodeResponse response = (AuthCodeResponse) obj;
        // The label is fixed here, rather than chosen by biometry type.
        TmoAnalytics.userLoginOutcome("Login", "Auth Code Sign Up", true, DateUtils.getCurrentTime()).build();
        this.viewModel.silentAuthCodeResponse.setValue(response);
    }
}
