package auth.login;

import datmodel.AuthResult;
import rxfunc.Function2;

/**
 * Returns getData() whether or not the result succeeded.
 */
public final class AccessTokenExtractMapper implements Function2<AuthResult, String> {
    @Override
    public String apply(AuthResult authResult) throws Exception {
        return authResult.getData();
    }
}
