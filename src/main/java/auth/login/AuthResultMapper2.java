/*
 * Success becomes Observable.just(result) and failure becomes Observable.error(getError()), both
 * returned as Object.
 */
package auth.login;

import datmodel.AuthResult;
import io.reactivex.functions.Function;

public final class AuthResultMapper2 implements Function<AuthResult, Object> {
    @Override
    public Object apply(AuthResult authResult) throws Exception {
        return authResult.isSuccessful() ? io.reactivex.Observable.just(authResult) : io.reactivex.Observable.error(authResult.getError());
    }
}
