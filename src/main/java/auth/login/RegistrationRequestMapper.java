/*
 * Maps a DAT result to the repository's actions-page request. On success it passes the data with
 * the flag, map and two strings captured at construction. On failure it returns an error stream
 * with the result's error.
 */
package auth.login;

import java.util.HashMap;
import java.util.Map;

import datmodel.AuthResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class RegistrationRequestMapper implements Function {
    public final LoginViewModel viewModel;
    public final boolean registrationFlag;
    public final Map parameters;
    public final String requestValue;
    public final String extraValue;

    /**
     * Arguments come in the order flag, map, request value, extra value, the same order in which
     * showActionsPage receives them after the data.
     */
    public RegistrationRequestMapper(LoginViewModel loginViewModel, boolean z, HashMap map, String str, String str2) {
        this.viewModel = loginViewModel;
        this.registrationFlag = z;
        this.parameters = map;
        this.requestValue = str;
        this.extraValue = str2;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        AuthResult authResult = (AuthResult) obj;
        return authResult.isSuccess()
                ? this.viewModel.authRepository.showActionsPage(authResult.getData(), this.registrationFlag, this.parameters, this.requestValue, this.extraValue)
                : Observable.error(authResult.getError());
    }
}
