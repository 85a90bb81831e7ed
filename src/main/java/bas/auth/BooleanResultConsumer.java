package bas.auth;

import io.reactivex.functions.Consumer;

/**
 * Ignores the received boolean result
 */
public final class BooleanResultConsumer implements Consumer<Boolean> {
    @Override
    public final void accept(Boolean passwordValid) throws Exception {
    }
}
