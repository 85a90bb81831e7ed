/*
 * Handles an access-token failure by clearing loading, recording a failed login-outcome event and,
 * unless the user just closed the UI, publishing the error to silentError.
 */
package auth.login;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.io.SDKIOException;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import asdkcore.ASDKExceptionFactory;
import io.reactivex.functions.Consumer;

public final class AccessTokenFailureHandler implements Consumer {
    public final LoginViewModel viewModel;

    public AccessTokenFailureHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable e = (Throwable) obj;
        this.viewModel.setLoading(false);
        // The fail reason comes from ASDKExceptionFactory's message for the throwable, not from
        // getMessage().
        TmoAnalytics.userLoginOutcome("Login", "Access Token", false, System.currentTimeMillis())
                .setLoginFailReason(ASDKExceptionFactory.getInstance().getErrorMessage(e)).build();
        // A null message does not match the closed-UI description, so such an error is published.
        if (!ExceptionCode.USER_CLOSED_UI.getErrorDescription().equalsIgnoreCase(e.getMessage())
                || e instanceof SDKIOException || RunTimeVariables.getInstance().isWebFlowToolbarCloseIconClicked()) {
            RunTimeVariables.getInstance().setWebFlowToolbarCloseIconClicked(false);
            this.viewModel.silentError.setValue(e);
        }
    }
}
