package bas.auth;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;

import asdkcore.ASDKExceptionFactory;
import auth.AuthCodeService;
import org.json.JSONObject;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Parses the access token response and emits it if it holds a token and a valid session
 */
public final class AccessTokenEmitter implements ObservableOnSubscribe<AccessTokenResponse> {
    public final AccessTokenRequestMapper parent;
    public final String responseJson;

    public AccessTokenEmitter(AccessTokenRequestMapper mapper, String str) {
        parent = mapper;
        responseJson = str;
    }

    @Override
    public final void subscribe(ObservableEmitter<AccessTokenResponse> emitter) throws Exception {
        String uuid = this.parent.userInfo.getUuid();
        String responseJson = this.responseJson;
        AccessTokenRequestMapper mapper = this.parent;
        BasClient controller = mapper.controller;
		// The response is parsed before the "token" check, so a parse failure surfaces first. The
		// finish answers in JSON (fetchAccessToken reads a redirect URL's query).
		AccessTokenResponse accessTokenResponse = AuthCodeService.buildAccessTokenResponse(uuid, responseJson, 200, controller.sessionActions, null, null);
        // Without a "token" key, the raw body is reported as a SERVER_ACTIONS error.
        if (!new JSONObject(this.responseJson).has("token")) {
            throw ASDKExceptionFactory.getInstance().create( ExceptionCode.SERVER_ACTIONS, this.responseJson );
        }
        String action = accessTokenResponse.getAction();
        // The session is checked only when no action is pending; a non-empty action skips the
        // check.
        if ((action == null || action.isEmpty())
                &&
                !AuthCodeService.isSessionValid(
                        accessTokenResponse.getAccessToken().getSsoSessionId(),
                        accessTokenResponse.getAccessToken().getSsoSessionTtl()
                )) {
            throw ASDKExceptionFactory.getInstance().create( ExceptionCode.NO_SESSION, "session is expired or invalid" );
        }
        // Only onNext is called and never onComplete, so after its single value the stream is not
        // completed.
        emitter.onNext(accessTokenResponse);
    }
}
