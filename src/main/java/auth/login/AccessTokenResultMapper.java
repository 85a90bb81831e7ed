/*
 * Passes a successful AuthResult on unchanged as a one-item stream, and turns a failed one into an
 * error stream carrying its error.
 */
package auth.login;

import datmodel.AuthResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AccessTokenResultMapper implements Function {

    @Override
    public final Object apply(Object obj) throws Exception {
        AuthResult authResult = (AuthResult) obj;
        return authResult.isSuccess() ? Observable.just(authResult) : Observable.error(authResult.getError());
    }
}
