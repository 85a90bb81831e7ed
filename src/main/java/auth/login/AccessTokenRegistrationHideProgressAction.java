/*
 * An RxJava Action that switches the view model's loading state off, acting on the one view model
 * given at construction.
 */
package auth.login;

import io.reactivex.functions.Action;

/**
 * Only clears loading, with no logging or analytics.
 */
public final class AccessTokenRegistrationHideProgressAction implements Action {
    public final LoginViewModel viewModel;

    public AccessTokenRegistrationHideProgressAction(LoginViewModel vm) {
        viewModel = vm;
    }

    @Override
    public void run() throws Exception {
        viewModel.setLoading(false);
    }
}
