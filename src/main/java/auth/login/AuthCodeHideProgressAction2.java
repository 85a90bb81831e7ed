/*
 * Action that ends the auth-code progress state by calling setLoading(false) on the held view
 * model.
 */
package auth.login;

import io.reactivex.functions.Action;

public final class AuthCodeHideProgressAction2 implements Action {
    public final LoginViewModel viewModel;

    public AuthCodeHideProgressAction2(LoginViewModel loginViewModel) {
        viewModel = loginViewModel;
    }

    @Override
    public void run() throws Exception {
        viewModel.setLoading(false);
    }
}
