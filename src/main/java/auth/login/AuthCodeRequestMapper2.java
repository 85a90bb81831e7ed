package auth.login;

import datmodel.AuthResult;
import io.reactivex.functions.Function;

public final class AuthCodeRequestMapper2 implements Function<AuthResult, Object> {
    public final LoginViewModel viewModel;

    public AuthCodeRequestMapper2(LoginViewModel vm) {
        viewModel = vm;
    }

    /**
     * There is no isSuccessful check here: fetchAuthCode always receives getData(), whatever the
     * result.
     */
    @Override
    public Object apply(AuthResult authResult) throws Exception {
        String cInfo = viewModel.authRepository.getClientInfo();
        return viewModel.authRepository.fetchAuthCode(cInfo, authResult.getData());
    }
}
