/*
 * Unwraps each AuthResult to its data without checking whether it succeeded.
 */
package auth.login;

import datmodel.AuthResult;
import io.reactivex.functions.Function;

public final class AuthCodeExtractor implements Function {

    @Override
    public final Object apply(Object obj) throws Exception {
        return ((AuthResult) obj).getData();
    }
}
