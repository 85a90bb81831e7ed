/*
 * Hands each received token to the controller's finishFidoMessage, the same call
 * SuccessTokenHandler makes, but without logging.
 */
package bas.auth;

import io.reactivex.functions.Consumer;

/**
 * Passes the received token to {@link BasClient#finishFidoMessage(String)}
 */
public final class TokenSaver implements Consumer<String> {
    public final BasClient controller;

    public TokenSaver(BasClient basClient) {
        this.controller = basClient;
    }

    @Override
    public final void accept(String token) throws Exception {
        controller.finishFidoMessage(token);
    }
}
