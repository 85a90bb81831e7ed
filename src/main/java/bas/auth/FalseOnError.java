/*
 * Returns autoboxed false for every Throwable it receives; a non-Throwable input fails the cast.
 */
package bas.auth;

import io.reactivex.functions.Function;

/**
 *  Maps any error to false.
 */
public final class FalseOnError implements Function {
    public FalseOnError() {}

    @Override
    public Object apply(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        return false;
    }
}
