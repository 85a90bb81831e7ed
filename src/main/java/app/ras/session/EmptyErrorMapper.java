/*
 * Maps any input, including null, to an empty string and discards it.
 */
package app.ras.session;

import io.reactivex.functions.Function;

public final class EmptyErrorMapper
        implements Function {
    @Override
    public final Object apply(Object object) throws Exception {
        return "";
    }
}
