/*
 * Handles a failure of the forgot-password access-token flow. It records a failed login-outcome
 * event with the error's message, then decides which view-model output, if any, receives the
 * error.
 */
package auth.login;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.io.SDKIOException;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class AccessTokenErrorHandler implements Consumer {
    public final LoginViewModel viewModel;

    public AccessTokenErrorHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable e = (Throwable) obj;
        // The event is built before any branch, so every failure is recorded, including the case
        // that returns early.
        TmoAnalytics.userLoginOutcome("Login", "Access Token Forgot Password", false,
                DateUtils.getCurrentTime()).setLoginFailReason(e.getMessage()).build();
        // A BAD_REQUEST ASDKException shows its message and returns. This skips silentError and
        // leaves the close-icon flag as it was.
        if (e instanceof ASDKException) {
            ASDKException asdkException = (ASDKException) e;
            if (asdkException.getCode().equals(ExceptionCode.BAD_REQUEST.getErrorCode())) {
                this.viewModel.errorMessage.setValue(asdkException.getMessage());
                return;
            }
        }
        // A message equal to the user-closed-UI description, ignoring case, is not reported unless
        // the error is an SDKIOException or the close-icon flag is set. A null message never
        // equals the description, so that error is reported.
        if (!ExceptionCode.USER_CLOSED_UI.getErrorDescription().equalsIgnoreCase(e.getMessage())
                || e instanceof SDKIOException || RunTimeVariables.getInstance().isWebFlowToolbarCloseIconClicked()) {
            // The close-icon flag is reset only on the path that reports the error.
            RunTimeVariables.getInstance().setWebFlowToolbarCloseIconClicked(false);
            this.viewModel.silentError.setValue(e);
        }
    }
}
