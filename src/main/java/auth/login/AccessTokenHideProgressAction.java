/*
 * Completion action for the biometric access-token flow: it clears the view model's loading state,
 * then writes a verbose log line.
 */
package auth.login;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Action;

public final class AccessTokenHideProgressAction implements Action {
    public final LoginViewModel viewModel;

    public AccessTokenHideProgressAction(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void run() throws Exception {
        viewModel.setLoading(false);
        AsdkLog.v("basAuthAccessToken: hide progress & analytics");
    }
}
