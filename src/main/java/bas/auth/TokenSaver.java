package bas.auth;

import rxfunc.Consumer2;

/**
 * Passes the received token to {@link BasClient#saveToken(String)}
 */
public final class TokenSaver implements Consumer2<String> {
    public final BasClient controller;

    public TokenSaver(BasClient basClient) {
        this.controller = basClient;
    }

    @Override
    public final void accept(String token) throws Exception {
        controller.saveToken(token);
    }
}
