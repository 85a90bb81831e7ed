/*
 * Handles the auth-code response of biometric registration according to its HTTP response code,
 * then records a success event labelled by biometry type.
 */
package auth.login;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class RegistrationAuthCodeHandler implements Consumer {
    public final LoginViewModel viewModel;

    public RegistrationAuthCodeHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AuthCodeResponse response = (AuthCodeResponse) obj;
        // The loading field is cleared for every response code before branching.
        this.viewModel.loading = false;
        String action = response.getAction();
        if (response.getResponseCode() == 200) {
            if (action != null && !action.isEmpty()) {
                this.viewModel.actionNavigation.setValue(response.getAction());
            } else {
                this.viewModel.silentAuthCodeResponse.setValue(response);
            }
        } else if (response.getResponseCode() >= 400 && response.getResponseCode() <= 500) {
            this.viewModel.setLoading(false);
            this.viewModel.authCodeFallback.setValue(Boolean.TRUE);
        }
        // The event is marked successful whatever the response code was.
        TmoAnalytics.userLoginOutcome(LoginViewModel.isNotFaceId() ? "Fingerprint_Registration" : "Face Id_Registration", "Auth Code", true,
                DateUtils.getCurrentTime()).build();
    }
}
