package auth.login;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.exceptionhandlersdk.utils.AsdkLog;

import io.reactivex.functions.Consumer;

/**
 * Logs receipt only; every response produces the same line, whatever its code.
 */
public final class BioAccessTokenLogger implements Consumer<AccessTokenResponse> {
    @Override
    public void accept(AccessTokenResponse accessTokenResponse) {
        // The token itself is not written to the log.
        AsdkLog.v("basAuthAccessToken: AccessToken received");
    }
}
