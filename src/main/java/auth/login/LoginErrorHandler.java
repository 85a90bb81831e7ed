/*
 * Handles a sign-up auth-code failure by recording a failed outcome event with the error's
 * message. Depending on the message, the error type and the close-icon flag, it also publishes the
 * error to silentError.
 */
package auth.login;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.io.SDKIOException;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class LoginErrorHandler implements Consumer {
    public final LoginViewModel viewModel;

    public LoginErrorHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable e = (Throwable) obj;
        TmoAnalytics.userLoginOutcome("Login", "Auth Code Sign Up", false, DateUtils.getCurrentTime())
                .setLoginFailReason(e.getMessage()).build();
        // The && binds tighter than the ||. So the error is published when its message is non-null
        // and not the closed-UI description, or when it is an SDKIOException, or when the
        // close-icon flag is set. A null message alone is not published.
        if (e.getMessage() != null
                && !e.getMessage().equalsIgnoreCase(ExceptionCode.USER_CLOSED_UI.getErrorDescription())
                || e instanceof SDKIOException || RunTimeVariables.getInstance().isWebFlowToolbarCloseIconClicked()) {
            RunTimeVariables.getInstance().setWebFlowToolbarCloseIconClicked(false);
            this.viewModel.silentError.setValue(e);
        }
    }
}
