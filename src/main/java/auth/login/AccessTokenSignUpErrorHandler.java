/*
 * Records a failed "Access Token Sign Up" login outcome with the raw throwable message for every
 * error. When the condition below holds, it then clears the web-flow close-icon flag and posts the
 * throwable to silentError. The analytics step runs first, so it is logged even when nothing is
 * posted.
 */
package auth.login;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.commonssdk.utils.DateUtils;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.io.SDKIOException;
import com.valsaro.pr.analyticssdk.sdk.event.schemabuilders.TmoAnalytics;

import io.reactivex.functions.Consumer;

public final class AccessTokenSignUpErrorHandler implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    public AccessTokenSignUpErrorHandler(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void accept(Throwable throwable) {

        TmoAnalytics.userLoginOutcome(
            "Login",
            "Access Token Sign Up",
            false,
            DateUtils.getAdjustedTimeMillis())
            .setLoginFailReason(throwable.getMessage()).build();

        // silentError fires unless the message is null or equals the USER_CLOSED_UI description,
        // ignoring case. An SDKIOException or a clicked close icon always fires it.
        if ((throwable.getMessage() != null &&
            !throwable.getMessage().equalsIgnoreCase(ExceptionCode.USER_CLOSED_UI.getErrorDescription())) ||
            (throwable instanceof SDKIOException) ||
            RunTimeVariables.getInstance().isWebFlowToolbarCloseIconClicked()) {
            // The flag is reset before posting so a later error is not treated as a close-icon
            // click.
            RunTimeVariables.getInstance().setWebFlowToolbarCloseIconClicked(false);
            viewModel.silentError.postValue(throwable);
        }
    }
}
