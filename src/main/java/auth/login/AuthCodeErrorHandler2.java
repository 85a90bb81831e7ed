package auth.login;

import com.valsaro.commonssdk.models.RunTimeVariables;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.exceptionhandlersdk.exception.io.SDKIOException;

import io.reactivex.functions.Consumer;

public final class AuthCodeErrorHandler2 implements Consumer<Throwable> {
    public final LoginViewModel viewModel;

    public AuthCodeErrorHandler2(LoginViewModel loginViewModel) {
        viewModel = loginViewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        // Errors other than a user-closed UI reach silentError. A user close stays silent unless it
        // is an SDKIOException or the close-icon flag is set.
        if ((!ExceptionCode.USER_CLOSED_UI.getErrorDescription().equalsIgnoreCase(throwable.getMessage())) ||
            (throwable instanceof SDKIOException) ||
            RunTimeVariables.getInstance().isWebFlowToolbarCloseIconClicked()) {
            RunTimeVariables.getInstance().setWebFlowToolbarCloseIconClicked(false);
            viewModel.silentError.postValue(throwable);
        }
        // Runs on every path, so loading ends whether or not an error is shown.
        viewModel.setLoading(false);
    }
}
