package bas.auth;

import io.reactivex.functions.Function;

/**
 * Maps any error to a false result
 */
public final class ThrowableToFalseMapper implements Function<Throwable, Boolean> {
    @Override
    public final Boolean apply(Throwable error) throws Exception {
        return false;
    }
}
