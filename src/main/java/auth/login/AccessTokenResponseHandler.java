/*
 * Routes a successful biometric access-token response. A non-empty action is sent to
 * actionNavigation as a web action. Otherwise the whole response goes to
 * silentAccessTokenResponse, and a success event follows.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class AccessTokenResponseHandler implements Consumer {
    public final LoginViewModel viewModel;
    public final boolean sendPushStatus;

    public AccessTokenResponseHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
        this.sendPushStatus = false;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        AccessTokenResponse response = (AccessTokenResponse) obj;
        String action = response.getAction();
        // A null or zero-length action falls through to the token response. When an action is
        // present, only its string is published and silentAccessTokenResponse is left unset.
        if (action != null && !action.isEmpty()) {
            AsdkLog.v("basAuthAccessToken: response with actions, launching... WEB_ACTION");
            this.viewModel.actionNavigation.setValue(response.getAction());
        } else {
            AsdkLog.v("basAuthAccessToken: returning response AccessToken");
            this.viewModel.silentAccessTokenResponse.setValue(response);
        }
        if (this.sendPushStatus) {
            AsdkLog.v("basAuthAccessToken: send push status");
        }
        // Success is reported on both branches. The label depends only on isNotFaceId().
        TmoAnalytics.userLoginOutcome(LoginViewModel.isNotFaceId() ? "Fingerprint_Authentication" : "Face Id_Authentication", "Access Token",
                true, DateUtils.getCurrentTime()).build();
    }
}
