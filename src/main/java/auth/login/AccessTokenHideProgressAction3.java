package auth.login;

import rxfunc.Action2;

/**
 * Only clears loading, with no logging or analytics.
 */
public final class AccessTokenHideProgressAction3 implements Action2 {
    public final LoginViewModel viewModel;

    public AccessTokenHideProgressAction3(LoginViewModel loginViewModel) {
        viewModel = loginViewModel;
    }

    @Override
    public void run() throws Exception {
        viewModel.setLoading(false);
    }
}
