/*
 * Routes a successful biometric auth-code response. A non-empty action string goes to
 * actionNavigation, otherwise the full response goes to silentAuthCodeResponse, and a success
 * event is recorded after either.
 */
package auth.login;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class AuthCodeSuccessHandler implements Consumer {
    public final LoginViewModel viewModel;

    public AuthCodeSuccessHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AuthCodeResponse response = (AuthCodeResponse) obj;
        String action = response.getAction();
        // A null or zero-length action counts as no action. When an action exists, the response
        // itself is not published to silentAuthCodeResponse.
        if (action != null && !action.isEmpty()) {
            AsdkLog.v("basAuthCode: response with actions, launching... WEB_ACTION");
            this.viewModel.actionNavigation.setValue(response.getAction());
        } else {
            AsdkLog.v("basAuthCode: returning response authcode");
            this.viewModel.silentAuthCodeResponse.setValue(response);
        }
        // Success is reported on both branches. The label depends only on isNotFaceId().
        TmoAnalytics.userLoginOutcome(LoginViewModel.isNotFaceId() ? "Fingerprint_Authentication" : "Face Id_Authentication", "Auth Code",
                true, DateUtils.getCurrentTime()).build();
    }
}
