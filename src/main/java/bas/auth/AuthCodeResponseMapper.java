/*
 * Replaces whatever Boolean arrives with the authorization code response given at construction, so
 * the same instance is emitted for both true and false.
 */
package bas.auth;

import com.valsaro.commonssdk.models.AuthCodeResponse;

import io.reactivex.functions.Function;

/**
 * Returns the stored authorization code response, ignoring the received value
 */
public final class AuthCodeResponseMapper implements Function<Boolean, AuthCodeResponse> {
    public final AuthCodeResponse authCodeResponse;

    public AuthCodeResponseMapper(AuthCodeResponse response) {
        authCodeResponse = response;
    }

    @Override
    public final AuthCodeResponse apply(Boolean aBoolean) throws Exception {
        return this.authCodeResponse;
    }
}
