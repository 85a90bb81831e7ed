/*
 * Maps an emitted string to the repository's fallback login. It passes the stored request value
 * first, the emitted string second, a fixed true flag, and the stored parameter map.
 */
package auth.login;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Function;

public final class AuthCodeRequestMapper implements Function {
    public final LoginViewModel viewModel;
    public final String requestValue;
    public final Map parameters;

    public AuthCodeRequestMapper(LoginViewModel loginViewModel, String str, HashMap map) {
        this.viewModel = loginViewModel;
        this.requestValue = str;
        this.parameters = map;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String value = (String) obj;
        return this.viewModel.authRepository.fallbackLogin(this.requestValue, value, true, this.parameters);
    }
}
