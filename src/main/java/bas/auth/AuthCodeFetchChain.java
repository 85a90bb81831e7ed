/*
 * Turns a response body string into a cold Observable that parses it into an AuthCodeResponse only
 * when subscribed. The client, user info and isAuthCode flag stay in public fields so
 * AuthCodeResponseEmitter can read them through its parent reference.
 */
package bas.auth;

import com.valsaro.ras.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 *  Maps the response body to an observable of the parsed AuthCodeResponse.
 */
public final class AuthCodeFetchChain implements Function {
    public final BasClient client;
    public final UserInfo userInfo;
    public final boolean isAuthCode;

    public AuthCodeFetchChain(BasClient client, UserInfo userInfo, boolean isAuthCode) {
        this.client = client;
        this.userInfo = userInfo;
        this.isAuthCode = isAuthCode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) throws Exception {
        // The input must be a String; any other type fails here with ClassCastException.
        String responseBody = (String) o;
        return Observable.create(new AuthCodeResponseEmitter(this, responseBody));
    }
}
