/*
 * Auth-code completion action that clears loading through setLoading(false), then logs a verbose
 * line. The log runs only if the first call returns.
 */
package auth.login;

import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Action;

public final class AuthCodeHideProgressLogAction implements Action {
    public final LoginViewModel viewModel;

    public AuthCodeHideProgressLogAction(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void run() throws Exception {
        viewModel.setLoading(false);
        AsdkLog.v("basAuthCode: hide progress & analytics");
    }
}
