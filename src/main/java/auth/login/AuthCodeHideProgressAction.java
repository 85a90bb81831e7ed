/*
 * Completion action that clears the view model's loading flag via setLoading(false) and does
 * nothing else.
 */
package auth.login;

import io.reactivex.functions.Action;

public final class AuthCodeHideProgressAction implements Action {
    public final LoginViewModel viewModel;

    public AuthCodeHideProgressAction(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void run() throws Exception {
        viewModel.setLoading(false);
    }
}
