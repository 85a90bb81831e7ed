/*
 * Handles a successful access-token registration response by its code. A 200 with no action posts
 * the response silently, and a 200 with an action sends that action to navigation. A code from 400
 * through 500 triggers the access-token fallback, and any other code posts nothing.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class AccessTokenRegistrationSuccessHandler implements Consumer<AccessTokenResponse> {
    public final LoginViewModel viewModel;

    public AccessTokenRegistrationSuccessHandler(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void accept(AccessTokenResponse accessTokenResponse) {
        // Sets the field directly; setLoading(false) is called only in the 400 to 500 branch.
        viewModel.loading = false;
        String action = accessTokenResponse.getAction();
        if (accessTokenResponse.getResponseCode() == 200) {
            if (action == null || action.isEmpty()) {
                viewModel.silentAccessTokenResponse.postValue(accessTokenResponse);
            } else {
                viewModel.actionNavigation.postValue(accessTokenResponse.getAction());
            }
        } else if (accessTokenResponse.getResponseCode() >= 400 && accessTokenResponse.getResponseCode() <= 500) {
            viewModel.setLoading(false);
            viewModel.accessTokenFallback.postValue(Boolean.TRUE);
        }

        final String auth = LoginViewModel.isNotFaceId() ? "Fingerprint_Registration" : "Face Id_Registration";

        TmoAnalytics.userLoginOutcome(
            auth,
            "Access Token",
            true,
            DateUtils.getAdjustedTimeMillis())
            .build();
    }
}
