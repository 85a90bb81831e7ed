package bas.auth;

import rxfunc.Consumer2;

/**
 * Ignores the received boolean result
 */
public final class BooleanResultConsumer implements Consumer2<Boolean> {
    @Override
    public final void accept(Boolean passwordValid) throws Exception {
    }
}
