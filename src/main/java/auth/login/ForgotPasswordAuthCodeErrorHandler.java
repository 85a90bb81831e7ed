/*
 * Handles a failed forgot-password auth-code request. It always records a failed login outcome
 * with the raw message first. A BAD_REQUEST ASDKException then has its message shown on
 * errorMessage. Any other error goes to silentError unless it is a user-closed UI with no I/O
 * cause and no close-icon click.
 */
package auth.login;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.exceptionhandlersdk.exception.ASDKException;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.io.SDKIOException;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class ForgotPasswordAuthCodeErrorHandler implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    public ForgotPasswordAuthCodeErrorHandler(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void accept(Throwable throwable) {

        TmoAnalytics.userLoginOutcome(
            "Login",
            "Auth Code Forgot Password",
            false,
            DateUtils.getAdjustedTimeMillis())
            .setLoginFailReason(throwable.getMessage()).build();

        if (throwable instanceof ASDKException &&
            ((ASDKException) throwable).getCode().equals(ExceptionCode.BAD_REQUEST.getErrorCode())) {
            viewModel.errorMessage.postValue(throwable.getMessage());
        } else if ((throwable.getMessage() == null || !throwable.getMessage().equalsIgnoreCase(ExceptionCode.USER_CLOSED_UI.getErrorDescription())) ||
            (throwable instanceof SDKIOException) ||
            RunTimeVariables.getInstance().isWebFlowToolbarCloseIconClicked()) {
            // Reset before posting so the click is counted only once.
            RunTimeVariables.getInstance().setWebFlowToolbarCloseIconClicked(false);
            viewModel.silentError.postValue(throwable);
        }
    }
}
