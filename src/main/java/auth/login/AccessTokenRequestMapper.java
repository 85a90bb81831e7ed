/*
 * Keeps the parameter map and request value given at construction, and reads the view model's
 * context and repository only when apply runs. The value it returns is an Observable of
 * access-token responses.
 */
package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;

import java.util.HashMap;
import java.util.Map;

import datmodel.AuthResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Turns a successful DAT result into the forgot-password access-token request using its data. A failure
 * passes its error on.
 */
public final class AccessTokenRequestMapper implements Function {
    public final LoginViewModel viewModel;
    public final Map parameters;
    public final String requestValue;

    /**
     * The map is kept by reference, so later changes to the caller's HashMap show up in requests
     * built afterwards.
     */
    public AccessTokenRequestMapper(LoginViewModel loginViewModel, String str, HashMap map) {
        this.viewModel = loginViewModel;
        this.parameters = map;
        this.requestValue = str;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        AuthResult authResult = (AuthResult) obj;
        Observable<AccessTokenResponse> observable;
        if (authResult.isSuccess()) {
            // The repository receives context, parameters, the DAT data, then requestValue,
            // although the constructor takes the string before the map.
            observable = this.viewModel.authRepository.forgotPasswordAccessToken(this.viewModel.context, this.parameters, authResult.getData(), this.requestValue);
        } else {
            observable = Observable.error(authResult.getError());
        }
        return observable;
    }
}
