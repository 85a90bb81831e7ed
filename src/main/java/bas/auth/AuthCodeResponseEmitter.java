/*
 * Parses a stored response body into an AuthCodeResponse at subscription time. It emits the result
 * when the flow is an auth-code one or the body carries an authorization_code_response key, and
 * turns any other body into an error. It reads the user id, session actions, preferences and flag
 * through its parent AuthCodeFetchChain.
 */
package bas.auth;

import com.valsaro.commonssdk.models.AuthCodeResponse;
import com.valsaro.exceptionhandlersdk.exception.ExceptionCode;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

import asdkcore.ASDKExceptionFactory;
import auth.AuthCodeService;

public final class AuthCodeResponseEmitter implements ObservableOnSubscribe<AuthCodeResponse> {
    public final AuthCodeFetchChain parent;
    public final String responseBody;

    public AuthCodeResponseEmitter(AuthCodeFetchChain parent, String responseBody) {
        this.parent = parent;
        this.responseBody = responseBody;
    }

    @Override
    public void subscribe(ObservableEmitter<AuthCodeResponse> emitter) throws Exception {
        // Runs before the check below, so every body is parsed this way, including bodies that are
        // then rejected.
        AuthCodeResponse authCodeResponse = AuthCodeService.parseAuthCodeResponse(parent.userInfo.getUserId(), responseBody, parent.client.sessionActions, parent.client.rasPrefs);
        JSONObject bodyResponse = new JSONObject(responseBody);
        if (parent.isAuthCode || bodyResponse.has("authorization_code_response")) {
            emitter.onNext(authCodeResponse);
        } else {
            // An exception thrown inside subscribe reaches the subscriber as onError, with the raw
            // body as its message.
            throw ASDKExceptionFactory.getInstance().create(ExceptionCode.SERVER_ACTIONS, responseBody);
        }
    }
}
