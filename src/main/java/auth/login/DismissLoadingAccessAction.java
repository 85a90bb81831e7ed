/*
 * An RxJava Action whose run only calls setLoading(false) on the view model it was given.
 */
package auth.login;

import io.reactivex.functions.Action;

public final class DismissLoadingAccessAction implements Action {
    public final LoginViewModel viewModel;

    public DismissLoadingAccessAction(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public final void run() throws Exception {
        this.viewModel.setLoading(false);
    }
}
