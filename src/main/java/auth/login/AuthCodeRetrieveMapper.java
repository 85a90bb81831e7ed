package auth.login;

import datmodel.AuthResult;
import io.reactivex.functions.Function;

public final class AuthCodeRetrieveMapper implements Function<AuthResult, Object> {
    public final LoginViewModel viewModel;

    public AuthCodeRetrieveMapper(LoginViewModel vm) {
        this.viewModel = vm;
    }

    /**
     * isSuccessful is not checked: retrieveAuthCode always receives getData().
     */
    @Override
    public Object apply(AuthResult authResult) throws Exception {
        String cInfo = viewModel.authRepository.getClientInfo();
        return viewModel.authRepository.retrieveAuthCode(cInfo, authResult.getData());
    }
}
