/*
 * Handles a sign-in failure by publishing the error to silentError unless it is a user-closed-UI
 * cancellation, then clearing loading.
 */
package auth.login;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.io.SDKIOException;

import io.reactivex.functions.Consumer;

public final class SignInErrorHandler implements Consumer {
    public final LoginViewModel viewModel;

    public SignInErrorHandler(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable e = (Throwable) obj;
        // A null message is published. A closed-UI message is still published if the error is an
        // SDKIOException or the close-icon flag is set.
        if (e.getMessage() == null || !e.getMessage().equalsIgnoreCase(ExceptionCode.USER_CLOSED_UI.getErrorDescription())
                || e instanceof SDKIOException || RunTimeVariables.getInstance().isWebFlowToolbarCloseIconClicked()) {
            RunTimeVariables.getInstance().setWebFlowToolbarCloseIconClicked(false);
            this.viewModel.silentError.setValue(e);
        }
        // Loading is cleared after the check on every path, whether or not the error was
        // published.
        this.viewModel.setLoading(false);
    }
}
