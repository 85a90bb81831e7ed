/*
 * Handles a successful access-token sign-up. It records a successful "Access Token Sign Up" login
 * outcome, then hands the response to the view model's handleAccessTokenResponse.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class AccessTokenSignUpSuccessHandler implements Consumer<AccessTokenResponse> {
    public final LoginViewModel viewModel;

    public AccessTokenSignUpSuccessHandler(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void accept(AccessTokenResponse accessTokenSignUpResponse) {

        TmoAnalytics.userLoginOutcome(
            "Login",
            "Access Token Sign Up",
            true,
            DateUtils.getAdjustedTimeMillis())
            .build();

        // Analytics is logged before the hand-off, so it is recorded even if handling throws.
        viewModel.handleAccessTokenResponse(accessTokenSignUpResponse);
    }
}
