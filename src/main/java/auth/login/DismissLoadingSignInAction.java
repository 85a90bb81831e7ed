/*
 * An RxJava Action that calls setLoading(false) on the stored view model each time it runs, and
 * nothing else.
 */
package auth.login;

import io.reactivex.functions.Action;

public final class DismissLoadingSignInAction implements Action {
    public final LoginViewModel viewModel;

    public DismissLoadingSignInAction(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void run() throws Exception {
        this.viewModel.setLoading(false);
    }
}
