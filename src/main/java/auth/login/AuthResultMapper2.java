package auth.login;

import datmodel.AuthResult;
import io.reactivex.functions.Function;

/**
 * Success keeps the whole AuthResult; failure keeps only getError().
 */
public final class AuthResultMapper2 implements Function<AuthResult, Object> {
    @Override
    public Object apply(AuthResult authResult) throws Exception {
        return authResult.isSuccessful() ? yo.p_2.k0(authResult) : yo.p_2.R(authResult.getError());
    }
}
