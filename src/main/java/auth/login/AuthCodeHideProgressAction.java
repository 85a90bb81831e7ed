package auth.login;

import rxfunc.Action2;

/**
 * Only clears loading, with no logging or analytics.
 */
public final class AuthCodeHideProgressAction implements Action2 {
    public final LoginViewModel viewModel;

    public AuthCodeHideProgressAction(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void run() throws Exception {
        viewModel.setLoading(false);
    }
}
