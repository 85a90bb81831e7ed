/*
 * Turns each server response string into an Observable that runs AccessTokenEmitter on
 * subscription, with this mapper as its parent; the emitter reads controller and userInfo from
 * here.
 */
package bas.auth;

import com.valsaro.commonssdk.models.AccessTokenResponse;
import com.valsaro.ras.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps server response to access token response
 */
public final class AccessTokenRequestMapper implements Function<String, Observable<AccessTokenResponse>> {
    public final BasClient controller;
    public final UserInfo userInfo;
    /**
     * AccessTokenEmitter does not read this field; it takes the uuid from userInfo instead.
     */
    public final String uuid;

    public AccessTokenRequestMapper(BasClient basClient, UserInfo userInfo, String str) {
        controller = basClient;
        this.userInfo = userInfo;
        uuid = str;

    }

    @Override
    public final Observable<AccessTokenResponse> apply(final String responseJson) throws Exception {
        // Nothing is parsed until the returned Observable is subscribed, and each subscription
        // parses the response again.
        return Observable.create( new AccessTokenEmitter( this, responseJson ) );
    }
}
