/*
 * Returns an AuthResult's getData() string. isSuccessful is never checked, so a failed result maps
 * the same way.
 */
package auth.login;

import datmodel.AuthResult;
import io.reactivex.functions.Function;

public final class AccessTokenExtractMapper implements Function<AuthResult, String> {
    @Override
    public String apply(AuthResult authResult) throws Exception {
        return authResult.getData();
    }
}
