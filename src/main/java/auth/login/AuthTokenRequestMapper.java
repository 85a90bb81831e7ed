package auth.login;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Function;

/**
 * Maps an emitted DAT string to the forgot-password auth-code request, using the parameters and value
 * fixed at construction.
 */
public final class AuthTokenRequestMapper implements Function {
    public final LoginViewModel viewModel;
    public final Map parameters;
    public final String requestValue;

    public AuthTokenRequestMapper(LoginViewModel loginViewModel, String str, HashMap map) {
        this.viewModel = loginViewModel;
        this.parameters = map;
        this.requestValue = str;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String authCode = (String) obj;
        // The map is held by reference, so later changes to it are seen here.
        return this.viewModel.authRepository.forgotPasswordAuthCode(this.viewModel.context, this.parameters, authCode, this.requestValue);
    }
}
