/*
 * An RxJava Action that does nothing but call setLoading(false) on its view model when run.
 */
package auth.login;

import io.reactivex.functions.Action;

public final class DismissLoadingAction implements Action {
    public final LoginViewModel viewModel;

    public DismissLoadingAction(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void run() throws Exception {
        this.viewModel.setLoading(false);
    }
}
