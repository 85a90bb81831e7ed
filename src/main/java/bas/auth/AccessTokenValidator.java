/*
 * Turns a server response into an access token response by calling
 * AuthCodeService.fetchAccessToken with the user's uuid, the client's session actions and
 * preferences, and the stored transaction id. It rejects the result with a NO_SESSION exception
 * unless the SSO session id and TTL pass isSessionValid.
 */
package bas.auth;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;
import com.valsaro.ras.model.UserInfo;

import asdkcore.ASDKExceptionFactory;
import auth.AuthCodeService;
import io.reactivex.functions.Function;

/**
 * Validates received access token
 */
public final class AccessTokenValidator implements Function<String, AccessTokenResponse> {
    public final BasClient controller;
    public final UserInfo userInfo;
    public final String transactionId;

    public AccessTokenValidator(BasClient basClient, UserInfo userInfo, String str) {
        controller = basClient;
        this.userInfo = userInfo;
        transactionId = str;

    }

    @Override
    public final AccessTokenResponse apply( String response ) throws Exception {
        String uuid = this.userInfo.getUuid();
        BasClient basClient = this.controller;
        final AccessTokenResponse accessTokenResponse =
                AuthCodeService.fetchAccessToken( uuid, response, basClient.sessionActions, basClient.rasPrefs, this.transactionId );

        // Unlike AccessTokenEmitter, which skips this check when the response carries a non-empty
        // action, this check runs for every response.
        if ( !AuthCodeService.isSessionValid( accessTokenResponse.getAccessToken().getSsoSessionId(), accessTokenResponse.getAccessToken().getSsoSessionTtl() )) {
            // Throwing inside apply makes RxJava signal this exception as onError downstream
            // instead of emitting the response.
            throw ASDKExceptionFactory.getInstance().create( ExceptionCode.NO_SESSION, "session is expired or invalid" );
        }
        return accessTokenResponse;
    }
}
